/*
 * Fetches the traffic index asynchronously through Retrofit and republishes each successful body
 * on an RxJava BehaviorSubject. A caller subscribes via observeTrafficIndex and triggers a fetch
 * with getTrafficIndex; the subject replays the latest value to anyone who subscribes later.
 * Failures are only logged, so subscribers never receive an error or completion.
 */
package tr.gov.dorvonia.trafficapi.trafficindex.repository

import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.services.TrafficService
import tr.gov.dorvonia.trafficapi.trafficindex.dto.TrafficIndexDTO

class TrafficIndexRepository {

    /**
     * Holds only the most recent index; it stays empty until the first successful response.
     */
    val trafficIndex: BehaviorSubject<TrafficIndexDTO> = BehaviorSubject.create()
    var trafficService = TrafficService.invoke()

    fun observeTrafficIndex(): Observable<TrafficIndexDTO> {
        return trafficIndex
    }

    /*** Trafik indeksini getirdiğimiz fonksiyondur. */
    // Separate JVM name avoids a clash with the trafficIndex property getter.
    @JvmName("fetchTrafficIndex")
    fun getTrafficIndex() {

        try {

            val result = trafficService.getTrafficIndex()
            // enqueue returns at once, so no value has been emitted when getTrafficIndex returns;
            // the outer catch sees only errors raised while building or queuing the call.
            result.enqueue(object : Callback<TrafficIndexDTO> {
                override fun onFailure(call: Call<TrafficIndexDTO>, t: Throwable) {
                    Log.d("Error - ", "Traffic Index Error")
                }

                override fun onResponse(call: Call<TrafficIndexDTO>, response: Response<TrafficIndexDTO>) {
                    try {
                        if (response.isSuccessful) {
                            // If a successful response has no body, onNext throws on the null and
                            // the inner catch logs it.
                            trafficIndex.onNext(response.body())
                        } else {
                            Log.d("Error - ", "Traffic Index Error")
                        }
                    } catch (e: Exception) {
                        Log.d("Error - ", "Traffic Index Error")
                    }
                }
            })
        } catch (e: Exception) {
            Log.d("Error", "Traffic Index Error")
        }
    }
}
