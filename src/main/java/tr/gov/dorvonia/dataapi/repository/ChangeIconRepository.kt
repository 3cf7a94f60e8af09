/*
 * Fetches the change-icon list from the server through DataService and publishes it to subscribers
 * through a BehaviorSubject. A caller subscribes with observeChangeIcon and starts the fetch with
 * getChangeIcon. Each successful response replaces the held list and is replayed to later
 * subscribers, while failures are only logged and never reach observers.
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
import tr.gov.dorvonia.dataapi.dto.ChangeIconListDTO
import tr.gov.dorvonia.dataapi.service.DataService

class ChangeIconRepository {

    /**
     * Holds only the latest list, so a new subscriber gets it at once, or gets nothing until the
     * first successful fetch.
     */
    val changeIconArrayList: BehaviorSubject<ArrayList<ChangeIconListDTO>> = BehaviorSubject.create()

    fun observeChangeIcon():Observable<ArrayList<ChangeIconListDTO>>{
        return changeIconArrayList
    }

    var dataService: DataService? = null

    fun getChangeIcon(
        context: Context,
        myToken: String,
    ) {
        dataService = DataService()
        // The token is sent as a Bearer credential, and enqueue returns immediately, so the result
        // arrives later in one of the callbacks below.
        dataService!!.getChangeIcon("Bearer $myToken")
            .enqueue(object : Callback<ArrayList<ChangeIconListDTO>> {
                override fun onFailure(call: Call<ArrayList<ChangeIconListDTO>>, t: Throwable) {
                    Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                }

                override fun onResponse(
                    call: Call<ArrayList<ChangeIconListDTO>>,
                    response: Response<ArrayList<ChangeIconListDTO>>
                ) {
                    try {

                        if (response.isSuccessful) {
                            changeIconArrayList.onNext(response.body())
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
