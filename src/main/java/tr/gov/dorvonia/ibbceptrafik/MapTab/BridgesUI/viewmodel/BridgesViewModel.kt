/*
 * Holds the bridge list for the UI as LiveData. On construction it subscribes to the bridge stream
 * of its own TrafficAPI instance and wraps each received item in a BridgesModel. getBridges only
 * starts a fetch, and its results reach observers through that subscription.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.model.BridgesModel
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

class BridgesViewModel : ViewModel(){

    private val trafficAPI = TrafficAPI()
    var bridgeLiveData : MutableLiveData<ArrayList<BridgesModel>>?= null

    init {

        bridgeLiveData = MutableLiveData()

        val observableBridge = trafficAPI.observeBridges()
        observableBridge.subscribe {
            val transferredObject = ArrayList<BridgesModel>()
            for (bridgeModel in it) {
                transferredObject.add(
                    BridgesModel(
                        bridgeModel
                    )
                )
            }

            // postValue can be called from any thread. If posts arrive faster than the main thread
            // handles them, only the latest list is delivered.
            bridgeLiveData?.postValue(transferredObject)
        }
    }

    fun getBridges(context : Context, token : String) {
        trafficAPI.getBridges(context, token)
    }
}
