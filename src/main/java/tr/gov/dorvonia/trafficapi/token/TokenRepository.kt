/*
 * Requests an access token from the traffic service with a grant type, user name and password, and
 * delivers it in one of two ways. postAndGetToken pushes the token into the shared tokenObject for
 * every subscriber of observePostAndGetToken. postAndGetTokenRefresh hands back a new LiveData
 * that only its caller sees. Both go through request and differ only in the callback that receives
 * the token.
 */
package tr.gov.dorvonia.trafficapi.token

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.services.TrafficService

class TokenRepository {
    /**
     * Replaced on each request, so it refers to the service of the latest call.
     */
    var trafficService: TrafficService? = null

    /**
     * Replays the latest token to new subscribers; nothing is emitted until a request succeeds.
     */
    val tokenObject: BehaviorSubject<TokenModelResponse> = BehaviorSubject.create()

    fun observePostAndGetToken(): Observable<TokenModelResponse> {
        return tokenObject
    }

    fun postAndGetToken(context: Context, tokenRequestModel: TokenRequestModel) {
        request(context, tokenRequestModel) { tokenObject.onNext(it) }
    }

    /**
     * The returned LiveData gets the new token once the request succeeds.
     */
    fun postAndGetTokenRefresh(context: Context, tokenRequestModel: TokenRequestModel): MutableLiveData<TokenModelResponse> {
        // Returned before the request finishes; it stays empty if the request fails, since
        // failures are only logged.
        val tokenLiveData = MutableLiveData<TokenModelResponse>()
        request(context, tokenRequestModel) { tokenLiveData.postValue(it) }
        return tokenLiveData
    }

    private fun request(context: Context, tokenRequestModel: TokenRequestModel, onToken: (TokenModelResponse) -> Unit) {
        trafficService = TrafficService.invoke()
        trafficService!!.postAndGetToken(tokenRequestModel.grant_type, tokenRequestModel.username, tokenRequestModel.password)
            .enqueue(object : Callback<TokenModelResponse> {
                override fun onResponse(call: Call<TokenModelResponse>, response: Response<TokenModelResponse>) {
                    try {
                        if (response.isSuccessful) {
                            // A success with no body throws at !! and is caught below, so onToken
                            // is never called with null.
                            onToken(response.body()!!)
                        } else {
                            Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                        }
                    } catch (e: Exception) {
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                    }
                }

                override fun onFailure(call: Call<TokenModelResponse>, t: Throwable) {
                    Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                }
            })
    }
}
