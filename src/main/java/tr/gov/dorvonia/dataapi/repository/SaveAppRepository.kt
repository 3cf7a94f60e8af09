/*
 * Posts a list of apps to the server and exposes the server's answer as a stream. postSaveApp
 * sends the request with a Bearer token and, when the response status is successful, pushes the
 * body into the BehaviorSubject that observeSaveApp hands out. The subject keeps only the most
 * recent answer.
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
import tr.gov.dorvonia.dataapi.dto.SaveAppListDTO
import tr.gov.dorvonia.dataapi.request.SaveAppListRequest
import tr.gov.dorvonia.dataapi.service.DataService

class SaveAppRepository {

    val saveAppListObject: BehaviorSubject<SaveAppListDTO> = BehaviorSubject.create()
    fun observeSaveApp(): Observable<SaveAppListDTO> {
        return saveAppListObject
    }

    var dataService: DataService? = null

    fun postSaveApp(
        context: Context,
        myToken: String,
        saveAppListRequest: SaveAppListRequest
    ) {

        // Each call replaces the shared dataService with a new instance, so the field always
        // refers to the one created by the latest call.
        dataService = DataService()
        dataService!!.postSaveAppList("Bearer $myToken", saveAppListRequest)
            .enqueue(object : Callback<SaveAppListDTO> {
                // Transport failures are only logged, and subscribers receive no error event.
                override fun onFailure(call: Call<SaveAppListDTO>, t: Throwable) {
                    Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                }

                override fun onResponse(
                    call: Call<SaveAppListDTO>,
                    response: Response<SaveAppListDTO>
                ) {
                    try {
                        if (response.isSuccessful) {
                            saveAppListObject.onNext(response.body())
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
