package tr.gov.dorvonia.ibbceptrafik.Splash.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.trafficapi.services.TrafficAPI
import tr.gov.dorvonia.trafficapi.token.TokenModelResponse
import tr.gov.dorvonia.trafficapi.token.TokenRequestModel

/**
 * Fetches the API token; the answer arrives through tokenLiveData, not as a return value.
 */
class TokenViewModel : ViewModel() {
    private val trafficAPI = TrafficAPI()

    var tokenLiveData: MutableLiveData<TokenModelResponse>? = MutableLiveData<TokenModelResponse>()

    init {
        trafficAPI.observePostAndGetToken().subscribe { tokenModelResponse: TokenModelResponse? ->
            // postValue, because the response may arrive on a background thread.
            tokenLiveData?.postValue(tokenModelResponse)
        }
    }

    /**
     * Password grant with the same credentials as the camera repository's token refresh.
     */
    fun postAndGetToken(context: Context) {
        trafficAPI.postAndGetToken(context, TokenRequestModel("password", "YOUR_USERNAME", "YOUR_PASSWORD"))
    }
}
