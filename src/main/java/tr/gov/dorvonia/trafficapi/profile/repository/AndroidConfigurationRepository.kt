/*
 * Sends an Android configuration request to the traffic service and publishes the reply through an
 * RxJava BehaviorSubject. Callers subscribe through observeAndroidConfiguration and call
 * postAndroidConfiguration. Because the subject replays its latest value, a late subscriber still
 * gets the last successful reply. Errors are only logged and are never emitted to subscribers.
 */
package tr.gov.dorvonia.trafficapi.profile.repository

import android.content.Context
import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.profile.request.AndroidConfigurationRequest
import tr.gov.dorvonia.trafficapi.profile.response.AndroidConfigurationResponse
import tr.gov.dorvonia.trafficapi.services.TrafficService

class AndroidConfigurationRepository {
    var trafficService: TrafficService? = null

    /**
     * Holds no value until the first successful response, and each later success replaces the
     * value that is replayed.
     */
    val androidConfiguration: BehaviorSubject<AndroidConfigurationResponse> = BehaviorSubject.create()
    fun observeAndroidConfiguration(): Observable<AndroidConfigurationResponse> {
        return androidConfiguration
    }

    fun postAndroidConfiguration(context: Context, androidConfigurationRequest: AndroidConfigurationRequest, token:String) {
        trafficService = TrafficService.invoke()

        // The headers are built fresh on each call. The token goes out as a Bearer Authorization
        // header and the request body as JSON.
        val header: MutableMap<String, String> = HashMap()
        header["Content-Type"] = "application/json"
        header["Authorization"] = "Bearer $token"

        trafficService!!.postAndroidConfiguration(header, androidConfigurationRequest).enqueue(object: Callback<AndroidConfigurationResponse?> {
            override fun onResponse(
                call: Call<AndroidConfigurationResponse?>,
                response: Response<AndroidConfigurationResponse?>
            ) {
                try {
                    if (response.isSuccessful) {
                        // If a successful response has a null body, onNext throws, and the catch
                        // below turns that into a log line.
                        androidConfiguration.onNext(response.body())
                    }else{
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                    }
                }catch (e:Exception){
                    Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                }
            }

            // A transport failure emits nothing and is logged with its cause, so subscribers simply
            // receive no value.
            override fun onFailure(call: Call<AndroidConfigurationResponse?>, t: Throwable) {
                Log.e("Error - ", context.getString(R.string.somethingWentWrong), t)
            }
        })
    }
}
