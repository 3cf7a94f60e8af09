/*
 * Fetches the bridge list from the traffic service and passes it to subscribers through an Rx
 * subject. Callers subscribe with observeBridges and then call getBridges with a token. The
 * request runs asynchronously, and a successful body is pushed into the subject, which replays its
 * latest list to later subscribers. Every failure path only logs a generic message, so observers
 * simply receive nothing.
 */
package tr.gov.dorvonia.trafficapi.bridges.repository

import android.content.Context
import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.bridges.dto.BridgesDTO
import tr.gov.dorvonia.trafficapi.services.TrafficService

class BridgesRepository() {
    /**
     * Holds the latest bridge list; getBridges is the only method that writes to it.
     */
    val bridgesDTOArrayList = BehaviorSubject.create<ArrayList<BridgesDTO>>()
    fun observeBridges(): Observable<ArrayList<BridgesDTO>> {
        return bridgesDTOArrayList
    }
    var trafficService: TrafficService?= null
    /**
     * Builds a fresh TrafficService on each call and prefixes the token with the Bearer scheme;
     * the context is used only to look up the error text.
     */
    fun getBridges(context: Context, myToken: String) {
        trafficService = TrafficService()
        trafficService!!.getBridges("Bearer " + myToken).enqueue(object : Callback<ArrayList<BridgesDTO>> {
            override fun onFailure(call: Call<ArrayList<BridgesDTO>>, t: Throwable) {
                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
            }
            override fun onResponse(call: Call<ArrayList<BridgesDTO>>, response: Response<ArrayList<BridgesDTO>>) {
                try {
                    if (response.isSuccessful) {
                        // A null body makes the RxJava 2 subject throw, which the catch below
                        // turns into a log line.
                        bridgesDTOArrayList.onNext(response.body())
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
