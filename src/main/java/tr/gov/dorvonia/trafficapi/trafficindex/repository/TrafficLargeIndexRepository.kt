/*
 * Fetches the large traffic index through Retrofit on a background callback and pushes each
 * successful body into a BehaviorSubject. observeTrafficIndex exposes that subject, so subscribers
 * get the latest cached value first and then each later fetch. Non-2xx responses, transport
 * failures and exceptions all end in a log line, and the stream never errors or completes.
 */
package tr.gov.dorvonia.trafficapi.trafficindex.repository

import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.services.TrafficService
import tr.gov.dorvonia.trafficapi.trafficindex.dto.TrafficLargeIndexDTO

class TrafficLargeIndexRepository {

    val trafficLargeIndex: BehaviorSubject<TrafficLargeIndexDTO> = BehaviorSubject.create()

    var trafficService = TrafficService.invoke()

    /**
     * Returns the subject itself as an Observable, not a copy; every subscriber shares the same
     * replayed value.
     */
    fun observeTrafficIndex(): Observable<TrafficLargeIndexDTO> {
        return trafficLargeIndex
    }

    /*** Trafik indeksini getirdiğimiz fonksiyondur. */
    // Separate JVM name avoids a clash with the trafficLargeIndex property getter.
    @JvmName("fetchTrafficLargeIndex")
    fun getTrafficLargeIndex() {

        try {

            val result = trafficService.getTrafficLargeIndex()
            // The callback runs after getTrafficLargeIndex has returned, and the subject is
            // updated only from here.
            result.enqueue(object : Callback<TrafficLargeIndexDTO> {
                override fun onFailure(call: Call<TrafficLargeIndexDTO>, t: Throwable) {
                    Log.d("Error - ", "Traffic Index Error")
                }

                override fun onResponse(call: Call<TrafficLargeIndexDTO>, response: Response<TrafficLargeIndexDTO>) {
                    try {
                        if (response.isSuccessful) {
                            // A 2xx response with an empty body makes onNext throw, which lands in
                            // the catch below.
                            trafficLargeIndex.onNext(response.body())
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
