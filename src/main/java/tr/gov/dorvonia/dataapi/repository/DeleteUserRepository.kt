/*
 * Sends a delete-user request through DataService and publishes the server's reply to subscribers
 * of observeDeleteUser. postDeleteUser builds a fresh DataService and enqueues the call
 * asynchronously. On a successful response it pushes the result into a BehaviorSubject that
 * replays the latest reply to anyone who subscribes later. Network failures, non-success status
 * codes and exceptions are logged with a localized message and emit nothing.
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
import tr.gov.dorvonia.dataapi.dto.DeleteUserDTO
import tr.gov.dorvonia.dataapi.request.DeleteUserRequest
import tr.gov.dorvonia.dataapi.service.DataService

class DeleteUserRepository {

    val deleteUserObject: BehaviorSubject<DeleteUserDTO> = BehaviorSubject.create()

    fun observeDeleteUser(): Observable<DeleteUserDTO> {
        return deleteUserObject
    }

    var dataService: DataService? = null

    fun postDeleteUser(
            context: Context,
            myToken: String,
            deleteUserRequest: DeleteUserRequest,
    ) {
        dataService = DataService()
        dataService!!.postUserDelete("Bearer $myToken", deleteUserRequest)
                .enqueue(object : Callback<DeleteUserDTO> {
                    override fun onFailure(call: Call<DeleteUserDTO>, t: Throwable) {
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                    }

                    override fun onResponse(
                            call: Call<DeleteUserDTO>,
                            response: Response<DeleteUserDTO>
                    ) {
                        try {
                            if (response.isSuccessful) {
                                // A successful response with no body still emits an empty
                                // DeleteUserDTO, so subscribers learn that the request succeeded,
                                // since RxJava 2 subjects reject null values.
                                deleteUserObject.onNext(response.body() ?: DeleteUserDTO())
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
