/*
 * Connects the traffic service and the map library to the map screen. The `init` block subscribes
 * to the traffic-index stream once, when the view model is built. `getTrafficIndex` only starts a
 * request, and each result comes back through that subscription as a `TrafficIndexModel` posted to
 * `trafficIndexLiveData`. `getLayers` and `getMapType` read entries from a new `MapAPI` and keep
 * those that `ConfigOptions.moduleAvailability` does not switch off, so that config must be loaded
 * before either is called.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView

import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.LayersModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.TrafficIndexModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.trafficapi.services.TrafficAPI
import tr.gov.dorvonia.trafficapi.trafficindex.dto.TrafficIndexDTO

class MapViewModel: ViewModel(){

    private var trafficAPI: TrafficAPI = TrafficAPI()
    var trafficIndexLiveData: MutableLiveData<TrafficIndexModel> = MutableLiveData()

    init {
        // Subscribing here means a result from any later `getTrafficIndex` call is caught;
        // `postValue` may be called from a background thread, and observers receive the value on
        // the main thread.
        trafficAPI.observeTrafficIndex().subscribe{trafficIndex: TrafficIndexDTO ->
            val trafficIndexModel = TrafficIndexModel(trafficIndex)
            trafficIndexLiveData.postValue(trafficIndexModel)
        }
    }

    /**
     * Returns nothing itself; the index reaches observers only through the subscription made in
     * `init`.
     */
    fun getTrafficIndex() {
        trafficAPI.getTrafficIndex()
    }

    fun getLayers(context: Context): ArrayList<LayersModel> {
        val layersDTO = ArrayList<LayersModel>()
        val layers = MapAPI().getLayers(context)
        for (i in layers.indices) {
            // A layer whose name equals the `ispark` string is kept only when `isparkAvailable` is
            // true, while a name matching none of the checked strings is always kept.
            if(applyLayerVisibility(context, layers[i].LayerName)) {
                layersDTO.add(LayersModel(layers[i]))
            }
        }
        return layersDTO
    }

    fun getMapType(context: Context): ArrayList<LayersModel> {
        val mapTypeDTO = ArrayList<LayersModel>()
        val mapType = MapAPI().getMapType(context)
        for (i in mapType.indices) {
            if(applyMapTypeVisibility(context, mapType[i].LayerName)) {
                mapTypeDTO.add(LayersModel(mapType[i]))
            }
        }
        return mapTypeDTO
    }

    fun addGraphicsOverlay(mapView: MapView): GraphicsOverlay {
        return MapAPI().addGraphicsOverlay(mapView)
    }

    private fun applyLayerVisibility(context: Context, layerName: String): Boolean {
        // The `!!` throws `NullPointerException` if module availability has not been set yet.
        val layerList = ConfigOptions.moduleAvailability!!.layerList
        if(layerName == (context.getString(R.string.ispark))) {
            return layerList.isparkAvailable
        } else if(layerName == (context.getString(R.string.isbike))) {
            return layerList.isbikeAvailable
        } else if(layerName == (context.getString(R.string.havaIst))) {
            return layerList.havaistAvailable
        } else if(layerName == (context.getString(tr.gov.dorvonia.atmapapi.R.string.trafficSignalization))) {
            return layerList.signalAvailable
        } else if(layerName == (context.getString(R.string.chargeStation))) {
            return layerList.chargeStationsAvailable
        } else if(layerName == (context.getString(tr.gov.dorvonia.atmapapi.R.string.pharmacy))) {
            return layerList.pharmacyAvailable
        }

        // Layers not named above are visible by default.
        return true
    }

    private fun applyMapTypeVisibility(context: Context, mapTypeName: String): Boolean {
        val layerList = ConfigOptions.moduleAvailability!!.layerList
        // Map types follow the same rule as layers: a listed name takes its config flag, and any
        // other name is kept.
        if (mapTypeName == (context.getString(R.string.defaultMap))) {
            return layerList.defaultAvailable
        } else if (mapTypeName == (context.getString(R.string.darkMap))) {
            return layerList.darkAvailable
        } else if (mapTypeName == (context.getString(R.string.satellite2020Map))) {
            return layerList.satelliteAvailable
        }

        return true
    }
}
