/*
 * Posts a sign-up request to the traffic service and hands the result to subscribers of a
 * BehaviorSubject. Subscribe through observeSignUp before or after calling postSignUp, since the
 * latest successful response is replayed. Failures are shown to the user as a short toast instead
 * of being emitted.
 */
package tr.gov.dorvonia.trafficapi.profile.repository

import android.content.Context
import android.widget.Toast
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.profile.request.SignUpRequest
import tr.gov.dorvonia.trafficapi.profile.response.SignUpResponse
import tr.gov.dorvonia.trafficapi.services.TrafficService

class SignUpRepository {
    var trafficService: TrafficService? = null

    /**
     * Emits only bodies that are both successful and non-null. Nothing is emitted for errors.
     */
    val signUp: BehaviorSubject<SignUpResponse> = BehaviorSubject.create()
    fun observeSignUp(): Observable<SignUpResponse> {
        return signUp
    }

    /**
     * Pass the raw token, because the method adds the "Bearer " prefix itself.
     */
    fun postSignUp(context: Context, signUpRequest: SignUpRequest, token:String) {
        // The service is obtained again on every call and stored in the field, replacing any
        // earlier one.
        trafficService = TrafficService.invoke()

        val header: MutableMap<String, String> = HashMap()
        header["Content-Type"] = "application/json"
        header["Authorization"] = "Bearer $token"

        trafficService!!.postSignUp(header, signUpRequest).enqueue(object: Callback<SignUpResponse?> {
            override fun onResponse(
                call: Call<SignUpResponse?>,
                response: Response<SignUpResponse?>
            ) {
                // There is no try/catch here. A null body is treated like an unsuccessful
                // response, since onNext does not accept null.
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    signUp.onNext(body)
                } else {
                    Toast.makeText(context, context.getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show()
                }
            }

            // Transport failures show the same message as an unsuccessful response.
            override fun onFailure(call: Call<SignUpResponse?>, t: Throwable) {
                Toast.makeText(context, context.getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
