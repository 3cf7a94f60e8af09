/*
 * Sends one feedback report to the server and tells the user how it went. postNotification
 * disables the submit button, enqueues the form-encoded call from NotificationApi with the bearer
 * token from MainConstant, and returns a LiveData at once, still empty. The callbacks then run on
 * the main thread: they show a toast, fill the LiveData only on success, and make the button
 * clickable again.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.repository

import android.content.Context
import android.util.Log
import android.widget.Button
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.model.NotificationRequestModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.model.NotificationResultModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.services.NotificationApi
import tr.gov.dorvonia.ibbceptrafik.R

class NotificationRepository {

    fun postNotification(
        context: Context,
        notificationRequestModel: NotificationRequestModel,
        button_add_notification: Button
    ): MutableLiveData<NotificationResultModel> {

        // Blocks repeat taps while the request is in flight; onFailure and onResponse turn the
        // button back on when they finish.
        button_add_notification.isClickable = false

        // Returned before the call completes; observers get a value only when a successful
        // response arrives, and never after a failure or an error status.
        val allNews = MutableLiveData<NotificationResultModel>()

        NotificationApi().postNotification(
                "Bearer " + MainConstant.token,
                notificationRequestModel.FeedbackType,
                notificationRequestModel.Description,
                notificationRequestModel.XCoord,
                notificationRequestModel.YCoord,
                notificationRequestModel.MobileUserId,
                notificationRequestModel.MobileUserType
            )
            .enqueue(object : Callback<NotificationResultModel> {

                // Runs when no HTTP response is obtained or its body cannot be converted, for
                // example after a 30-second timeout or on malformed JSON.
                override fun onFailure(call: Call<NotificationResultModel>, t: Throwable) {

                    Toast.makeText(
                        button_add_notification.context,
                        context.getString(R.string.thereWasAProblemWithTheNotificationServicePleaseTryLater),
                        Toast.LENGTH_LONG
                    ).show()

                    button_add_notification.isClickable = true
                }

                override fun onResponse(
                    call: Call<NotificationResultModel>,
                    response: Response<NotificationResultModel>
                ) {
                    try {
                        // isSuccessful means a 2xx status; a 2xx response with no body sets the
                        // LiveData to null.
                        if (response.isSuccessful) {

                            // setValue may be called here only because the callback executor posts
                            // onto the main looper.
                            allNews.value = response.body()

                            Toast.makeText(
                                button_add_notification.context,
                                context.getString(R.string.yourFeedbackHasBeenReceivedAndForwardedToTheSolutionCenter),
                                Toast.LENGTH_LONG
                            ).show()

                        } else {
                            Toast.makeText(
                                button_add_notification.context,
                                context.getString(R.string.thereWasAProblemWithTheNotificationServicePleaseTryLater),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        button_add_notification.isClickable = true

                    } catch (err: Exception) {
                        // The message text comes from the tr.gov.dorvonia.trafficapi R class, not
                        // from this app's R.
                        Log.d(
                            "Error - ",
                            context.getString(tr.gov.dorvonia.trafficapi.R.string.somethingWentWrong)
                        )
                    }
                }


            })
        return allNews
    }
}
