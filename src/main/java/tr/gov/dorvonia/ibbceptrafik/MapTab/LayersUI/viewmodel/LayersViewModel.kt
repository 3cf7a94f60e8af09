/*
 * Turns TrafficAPI data streams into LiveData for six map layers. At construction, init subscribes
 * once to each stream. Each subscription wraps every raw item in its layer model and posts the
 * result only when it is not empty. The suspend getAll functions only forward a context and token
 * to the same TrafficAPI instance and return nothing. Callers therefore read results solely
 * through the LiveData fields.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.CameraLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.ChargingStationLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.HavaIstLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsbikeLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsparkLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.SignalizedJunctionLayerModel
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

class LayersViewModel : ViewModel() {
    /**
     * The same instance serves both the subscriptions in init and the getAll calls.
     */
    private val trafficAPI = TrafficAPI()
    var allCameraLiveData: MutableLiveData<ArrayList<CameraLayerModel>>? = MutableLiveData<ArrayList<CameraLayerModel>>()
    var allIsparkLiveData: MutableLiveData<ArrayList<IsparkLayerModel>>? = MutableLiveData<ArrayList<IsparkLayerModel>>()
    var allHavaIstLiveData: MutableLiveData<ArrayList<HavaIstLayerModel>>? = MutableLiveData<ArrayList<HavaIstLayerModel>>()
    var allSignalizedJunctionLiveData: MutableLiveData<ArrayList<SignalizedJunctionLayerModel>>? = MutableLiveData<ArrayList<SignalizedJunctionLayerModel>>()
    var allChargingStationLiveData: MutableLiveData<ArrayList<ChargingStationLayerModel>>? = MutableLiveData<ArrayList<ChargingStationLayerModel>>()
    /**
     * Unlike the other fields, this holds a single model, not a list.
     */
    var allIsbikeLiveData: MutableLiveData<IsbikeLayerModel>? = MutableLiveData<IsbikeLayerModel>()

    init {
        // The subscriptions exist before any getAll call can run, because they are made during
        // construction.
        trafficAPI.observeAllIspark().subscribe { list ->
            val allParkingList = ArrayList<IsparkLayerModel>()
            // A null emission makes this throw inside the callback.
            list!!.forEach {
                allParkingList.add(IsparkLayerModel(it))
            }
            // An empty result is not posted, so observers keep the last non-empty list. For
            // example, an empty reply after ten items leaves those ten shown.
            if (allParkingList.isNotEmpty()) {
                // postValue lets the callback run off the main thread. If several posts land
                // before the main thread handles them, only the last one reaches observers.
                allIsparkLiveData?.postValue(allParkingList)
            }
        }

        trafficAPI.observeAllCamera().subscribe { list ->
            val allCameraList = ArrayList<CameraLayerModel>()
            list!!.forEach {
                allCameraList.add(CameraLayerModel(it))
            }
            if (allCameraList.isNotEmpty()) {
                allCameraLiveData?.postValue(allCameraList)
            }
        }

        trafficAPI.observeAllHavaIst().subscribe { list ->
            val allWeatherList = ArrayList<HavaIstLayerModel>()
            list!!.forEach {
                allWeatherList.add(HavaIstLayerModel(it))
            }
            if (allWeatherList.isNotEmpty()) {
                allHavaIstLiveData?.postValue(allWeatherList)
            }
        }

        trafficAPI.observeAllSignalizedJunction().subscribe { list ->
            val allSignalizedJunctionList = ArrayList<SignalizedJunctionLayerModel>()
            list!!.forEach {
                allSignalizedJunctionList.add(SignalizedJunctionLayerModel(it))
            }
            if (allSignalizedJunctionList.isNotEmpty()) {
                allSignalizedJunctionLiveData?.postValue(allSignalizedJunctionList)
            }
        }

        trafficAPI.observeAllChargingStation().subscribe { list ->
            val allChargingStationList = ArrayList<ChargingStationLayerModel>()
            list!!.forEach {
                allChargingStationList.add(ChargingStationLayerModel(it))
            }
            if (allChargingStationList.isNotEmpty()) {
                allChargingStationLiveData?.postValue(allChargingStationList)
            }
        }

        trafficAPI.observeAllIsbike().subscribe { response ->
            val allIsbikeStationList = ArrayList<IsbikeLayerModel>()
            // This stream emits a response object whose items sit in dataList, not a bare list.
            response!!.dataList.forEach {
                allIsbikeStationList.add(IsbikeLayerModel(it))
            }
            if (allIsbikeStationList.isNotEmpty()) {
                // Only the first converted station is posted. For a dataList of five entries,
                // observers receive the model built from entry zero.
                allIsbikeLiveData?.postValue(allIsbikeStationList.get(0))
            }
        }
    }

    /**
     * This call and the getAll calls below it wait for TrafficAPI and produce no value here.
     */
    suspend fun getAllIspark(context: Context, token: String) {
        trafficAPI.getAllIspark(context, token)
    }

    suspend fun getAllCamera(context: Context, token: String) {
        trafficAPI.getAllCamera(context, token)
    }

    suspend fun getAllHavaIst(context: Context, token: String) {
        trafficAPI.getAllHavaIst(context, token)
    }

    suspend fun getAllSignalizedJunction(context: Context, token: String) {
        trafficAPI.getAllSignalizedJunction(context, token)
    }

    suspend fun getAllChargingStation(context: Context, token: String) {
        trafficAPI.getAllChargingStation(context, token)
    }

    suspend fun getAllIsbike(context: Context, token: String) {
        trafficAPI.getAllIsbike(context, token)
    }
}
