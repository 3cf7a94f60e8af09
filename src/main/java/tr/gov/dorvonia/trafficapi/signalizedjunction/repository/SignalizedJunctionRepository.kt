/*
 * Loads the full list of signalized junctions and posts new junction records to the traffic
 * service. Results are published through two BehaviorSubjects, which callers subscribe to via the
 * observe methods. The list fetch is a suspend call: a successful body goes to the list subject
 * and is also copied here and into TrafficMapApi. The insert is an enqueued Retrofit call: a
 * successful body goes to the response subject and into TrafficMapApi. Failures are only logged or
 * shown as a toast, and nothing is emitted for them.
 */
package tr.gov.dorvonia.trafficapi.signalizedjunction.repository

import android.content.Context
import android.util.Log
import android.widget.Toast

import java.util.concurrent.CancellationException

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi
import tr.gov.dorvonia.trafficapi.services.TrafficService
import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionDTO
import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionResponse
import tr.gov.dorvonia.trafficapi.signalizedjunction.request.JunctionInsertRequestBody

class SignalizedJunctionRepository {

    /**
     * Only postSignalizedJunction assigns this; the list fetch calls TrafficService.invoke()
     * directly.
     */
    var trafficService: TrafficService? = null

    /**
     * A BehaviorSubject replays its latest list to each new subscriber, so late observers still
     * get the last fetch.
     */
    val signalizedJunctionLayerDTOArrayList =
        BehaviorSubject.create<ArrayList<SignalizedJunctionDTO>>()
    var signalizedJunctionArrayList = ArrayList<SignalizedJunctionDTO>()
    val signalizedJunction = BehaviorSubject.create<SignalizedJunctionResponse>()

    fun observeSignalizedJunction(): Observable<SignalizedJunctionResponse> {
        return signalizedJunction
    }

    fun observeAllSignalizedJunction(): Observable<ArrayList<SignalizedJunctionDTO>> {
        return signalizedJunctionLayerDTOArrayList
    }

    /**
     * Any non-success status or thrown exception is logged with the same message. In that case the
     * subject, the field and TrafficMapApi keep whatever they held before.
     */
    suspend fun getAllSignalizedJunction(context: Context, myToken: String) {
        try {
            TrafficService.invoke().getAllSignalizedJunction("Bearer " + myToken)
                .let {
                    if (it.isSuccessful) {
                        // Subscribers are notified first, before the repository field and the
                        // shared TrafficMapApi copy are updated.
                        signalizedJunctionLayerDTOArrayList.onNext(it.body())
                        signalizedJunctionArrayList = it.body()!!
                        TrafficMapApi.signalizedJunctionArrayList = signalizedJunctionArrayList
                    } else {
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                    }
                }
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still propagates instead of
            // being swallowed by the generic catch.
            if (e is CancellationException) throw e
            Log.d("Error - ", context.getString(R.string.somethingWentWrong))
        }

    }

    fun postSignalizedJunction(
        context: Context,
        myToken: String,
        junctionInsertRequestBody: JunctionInsertRequestBody
    ) {
        trafficService = TrafficService.invoke()
        val map = HashMap<String, String>()
        map["Content-Type"] = "application/json"
        // The token is sent here as a header map, whereas the list fetch passes the "Bearer"
        // string as a single argument.
        map["Authorization"] = "Bearer $myToken"

        trafficService!!.postSignalizedJunction(map, junctionInsertRequestBody).enqueue(object :
            Callback<SignalizedJunctionResponse> {
            override fun onFailure(call: Call<SignalizedJunctionResponse>, t: Throwable) {
                Toast.makeText(
                    context,
                    context.getString(R.string.somethingWentWrong),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onResponse(
                call: Call<SignalizedJunctionResponse>,
                response: Response<SignalizedJunctionResponse>
            ) {
                // A non-success status is ignored: no toast appears and the subject emits nothing.
                if (response.isSuccessful) {
                    TrafficMapApi.signalizedJunctionInsert = response.body()
                    signalizedJunction.onNext(response.body())
                }
            }

        })
    }

}
