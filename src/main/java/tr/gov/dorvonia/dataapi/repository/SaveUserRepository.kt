/*
 * Posts user data to the server and makes the latest successful reply available as an Observable.
 * postUserSave creates a DataService, enqueues the call, and in the callback either emits the body
 * into userSaveObject or logs a localized error. observeUserSave returns that subject, so late
 * subscribers still receive the last reply.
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
import tr.gov.dorvonia.dataapi.dto.SaveUserDTO
import tr.gov.dorvonia.dataapi.request.SaveUserRequest
import tr.gov.dorvonia.dataapi.service.DataService

class SaveUserRepository {

    val userSaveObject: BehaviorSubject<SaveUserDTO> = BehaviorSubject.create()
    fun observeUserSave(): Observable<SaveUserDTO> {
        return userSaveObject
    }

    var dataService: DataService? = null

    fun postUserSave(
            context: Context,
            myToken: String,
            saveUserRequest: SaveUserRequest
    ) {
        dataService = DataService()
        dataService!!.postSaveUser("Bearer $myToken", saveUserRequest)
                .enqueue(object : Callback<SaveUserDTO> {
                    override fun onFailure(call: Call<SaveUserDTO>, t: Throwable) {
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                    }

                    // Retrofit calls this for every HTTP response, including error codes, and
                    // isSuccessful separates 2xx codes from the rest.
                    override fun onResponse(
                            call: Call<SaveUserDTO>,
                            response: Response<SaveUserDTO>
                    ) {
                        // Any exception thrown while reading the response or emitting it is caught
                        // here and only logged, so it does not propagate out of the callback.
                        try {
                            if (response.isSuccessful) {
                                userSaveObject.onNext(response.body())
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
