/*
 * Saves a location on the server and republishes each successful reply to observers.
 * postSaveLocation enqueues the request with the token as a Bearer header. Its callback either
 * emits the response body into the BehaviorSubject returned by observeSaveLocation or writes a log
 * line. Because nothing is emitted on failure, a subscriber waiting for a result sees no signal at
 * all when the call fails.
 */
package tr.gov.dorvonia.dataapi.repository

import android.content.Context
import android.util.Log
import com.nordatec.atutilapi.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.dataapi.dto.SaveLocationDTO
import tr.gov.dorvonia.dataapi.request.SaveLocationRequest
import tr.gov.dorvonia.dataapi.service.DataService

class SaveLocationRepository {

    val saveLocationObject: BehaviorSubject<SaveLocationDTO> = BehaviorSubject.create()
    fun observeSaveLocation(): Observable<SaveLocationDTO> {
        return saveLocationObject
    }

    var dataService: DataService? = null

    fun postSaveLocation(
            context: Context,
            myToken: String,
            saveLocationRequest: SaveLocationRequest
    ) {

        dataService = DataService()
        dataService!!.postSaveLocation("Bearer $myToken", saveLocationRequest)
                .enqueue(object : Callback<SaveLocationDTO> {
                    // The captured context is used only to look up the message text, and it stays
                    // referenced until Retrofit calls one of these callbacks.
                    override fun onFailure(call: Call<SaveLocationDTO>, t: Throwable) {
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                    }

                    override fun onResponse(
                            call: Call<SaveLocationDTO>,
                            response: Response<SaveLocationDTO>
                    ) {
                        try {
                            if (response.isSuccessful) {
                                saveLocationObject.onNext(response.body())
                            } else {
                                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                            }

                        } catch (e: Exception) {
                            Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                        }

                    }
                })
    }
}
