/*
 * Sends a signalized-junction insert request and publishes the reply. The `init` subscription
 * wraps each `SignalizedJunctionResponse` in a `SignalizedJunctionModel`, keeps the latest one in
 * `signalizedJunctionModel` and posts it to the LiveData. `postSignalizedJuctionInsert` passes the
 * context, token and body on to the service, and the reply comes back only through that
 * subscription.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.SignalizedJunctionModel
import tr.gov.dorvonia.trafficapi.services.TrafficAPI
import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionResponse
import tr.gov.dorvonia.trafficapi.signalizedjunction.request.JunctionInsertRequestBody

class SignalizedJunctionViewModel : ViewModel() {
    private val trafficAPI: TrafficAPI = TrafficAPI()
    var signalizedJunctionLiveData: MutableLiveData<SignalizedJunctionModel>? = MutableLiveData()
    var signalizedJunctionModel: SignalizedJunctionModel? = null

    init {
        trafficAPI.observePostSignalizedJunction().subscribe { signalizedJunction: SignalizedJunctionResponse ->
            signalizedJunctionModel = SignalizedJunctionModel(signalizedJunction)
            // If the LiveData field has been set to null, the post is skipped but
            // `signalizedJunctionModel` still updates.
            signalizedJunctionLiveData?.postValue(signalizedJunctionModel)

        }
    }

    fun postSignalizedJuctionInsert(context: Context, myToken: String, junctionInsertRequestBody: JunctionInsertRequestBody) {
        trafficAPI.postSignalizedJunction(context, myToken, junctionInsertRequestBody)
    }
}
