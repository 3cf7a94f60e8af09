/*
 * Adds marker graphics to map overlays and manages a traffic vector tile layer on the map.
 * esriAddAndRemoveLayer toggles that layer: it removes index 0 if any operational layer exists,
 * and otherwise adds one built from the trafficJamURL string resource. refreshTrafficJam removes
 * index 0 and then re-adds the layer. Both treat index 0 of the operational layers as the traffic
 * layer.
 */
package tr.gov.dorvonia.atmapapi.repository

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.io.RequestConfiguration
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.symbology.Symbol

import tr.gov.dorvonia.atmapapi.R

class LayerRepository {

    /**
     * Returns the new overlay so callers can pass it to addLayer for placing markers.
     */
    fun addGraphicsOverlay(mapView:MapView):GraphicsOverlay{
        val graphicsOverlay = GraphicsOverlay()
        mapView.graphicsOverlays.add(graphicsOverlay)
        return graphicsOverlay
    }

    fun addLayer(
        graphicsOverlay: GraphicsOverlay,
        marker: Symbol,
        markerPoint: Point,
        attributeSet: HashMap<String, Any>
    ) {
        // The attribute map travels with the graphic, so whatever is later read from it (for
        // example on a tap) comes from this set.
        val markerGraphic = Graphic(markerPoint, attributeSet, marker)
        graphicsOverlay.graphics.add(markerGraphic)
    }

    fun addTrafficJam(mapView: MapView, trafficLayerUrlList: ArrayList<String>) {
        // Only the first URL is used, and an empty list throws IndexOutOfBoundsException.
        val layer = ArcGISVectorTiledLayer(trafficLayerUrlList[0])
        val requestConfig = RequestConfiguration.getGlobalRequestConfiguration().copy()
        // The no-cache header asks for fresh tiles each time, so traffic data is not served from
        // cache.
        requestConfig.headers = mapOf("Cache-Control" to "no-cache")
        layer.setRequestConfiguration(requestConfig)
        mapView.map.operationalLayers.add(layer)
    }

    fun esriAddAndRemoveLayer(mapView: MapView){

        if(mapView.map.operationalLayers.size >0){
            mapView.map.operationalLayers.remove(mapView.map.operationalLayers[0])
        }else{
            var layers = ArrayList<String>()
            layers.add(mapView.context.getString(R.string.trafficJamURL))
            addTrafficJam(mapView,layers)
        }
    }

    fun refreshTrafficJam(mapView: MapView){

        // CLEAR LAYER
        if (mapView.map.operationalLayers.size > 0)
            // Whatever sits at index 0 is removed, and a fresh traffic layer is then always added,
            // so a call on an empty map just adds it.
            mapView.map.operationalLayers.remove(mapView.map.operationalLayers[0])
        // ADD LAYER
        var layerList = ArrayList<String>()
        layerList.add(mapView.context.getString(R.string.trafficJamURL))
        addTrafficJam(mapView,layerList)

    }


}
