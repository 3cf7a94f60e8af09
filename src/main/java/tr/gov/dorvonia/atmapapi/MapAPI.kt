/*
 * Gives the app one object for map work: loading and restyling the MapView, zooming, showing the
 * location, compass and distance, notification coordinates, graphics overlays, markers and traffic
 * layers. Nearly every call is delegated to one of two repositories the facade creates. Views and
 * overlays are passed in on each call, and the facade itself keeps only the two repository
 * references.
 */
package tr.gov.dorvonia.atmapapi

import android.content.Context
import android.widget.ImageView

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.symbology.Symbol

import tr.gov.dorvonia.atmapapi.dto.LayersDTO
import tr.gov.dorvonia.atmapapi.repository.LayerRepository
import tr.gov.dorvonia.atmapapi.repository.MapRepository

/**
 * Facade of the map module: each method forwards to MapRepository or LayerRepository, adapting
 * only the argument types the callers use.
 */
class MapAPI {
    /**
     * Each MapAPI builds its own pair of repositories, so two MapAPI objects never share
     * repository instances.
     */
    private val mapRepository = MapRepository()
    private val layerRepository = LayerRepository()

    /**
     * The Int in mapSitutation is passed to MapRepository unchanged.
     */
    fun loadMap(mapView: MapView, url: String, mapSitutation: Int) {
        mapRepository.loadMap(mapView, url, mapSitutation)
    }

    fun makeBackgroundMapWhite(mapView: MapView) {
        mapRepository.makeBackgroundMapWhite(mapView)
    }

    fun removeTextAndIconFromMap(mapView: MapView) {
        mapRepository.removeTextAndIconFromMap(mapView)
    }

    fun isUserOutOfIstanbul(point: Point): Boolean {
        return mapRepository.isUserOutOfIstanbul(point)
    }

    // Starts showing the device location on the map
    fun showLocation(locationDisplay: LocationDisplay) {
        // This is the only method that acts without a repository. startAsync returns at once, and
        // the display starts later on the LocationDisplay's own schedule.
        locationDisplay.startAsync()
    }

    /**
     * Takes the MapView and its LocationDisplay together and passes both on.
     */
    fun changeLocationIcon(mapView: MapView, locationDisplay: LocationDisplay) {
        mapRepository.changeLocationIcon(mapView, locationDisplay)
    }

    fun zoomIn(mapView: MapView) {
        mapRepository.zoomIn(mapView)
    }

    fun zoomOut(mapView: MapView) {
        mapRepository.zoomOut(mapView)
    }

    fun mapSameZoom(mapView: MapView) {
        mapRepository.mapSameZoom(mapView)
    }

    fun zoomToMap(mapView: MapView, zoomPoint: Point, scale: Int) {
        // Callers pass the scale as an Int, and toLong() widens it without loss, so 5000 is passed
        // as 5000L.
        mapRepository.zoomToMap(mapView, zoomPoint, scale.toLong())
    }

    fun getLayers(context: Context): ArrayList<LayersDTO> {
        return mapRepository.getLayers(context)
    }

    fun getMapType(context: Context): ArrayList<LayersDTO> {
        return mapRepository.getMapType(context)
    }

    /**
     * Returns the repository's list itself; any change the caller makes affects that list.
     */
    fun getNotificationCoordinates(mapView: MapView): ArrayList<String> {
        return mapRepository.getNotificationCoordinates(mapView)
    }

    fun setTheNorthArrow(mapView: MapView, imageview_arrow_compass: ImageView) {
        mapRepository.setTheNorthArrow(mapView, imageview_arrow_compass)
    }

    fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // The two points are passed as latitude and longitude pairs in the given order.
        return mapRepository.calculateDistance(lat1, lon1, lat2, lon2)
    }

    fun addGraphicsOverlay(mapView: MapView): GraphicsOverlay {
        // The returned overlay is what addLayer takes as its first argument.
        return layerRepository.addGraphicsOverlay(mapView)
    }

    /**
     * Callers build their attributes as HashMap<String, Any?>, HashMap<String, String> or
     * MutableMap<String, Any>; a copy is handed to the repository.
     */
    @Suppress("UNCHECKED_CAST")
    fun addLayer(graphicsOverlay: GraphicsOverlay, marker: Symbol, markerPoint: Point, attributeSet: Map<String, Any?>) {
        // HashMap(attributeSet) copies the caller's entries, so the repository never holds the
        // caller's map. The cast only changes the static type: null values pass through, because
        // generics are erased at run time.
        layerRepository.addLayer(graphicsOverlay, marker, markerPoint, HashMap(attributeSet) as HashMap<String, Any>)
    }

    fun addTrafficJam(mapView: MapView, trafficLayerUrlList: ArrayList<String>) {
        // The URL list is handed over by reference, not copied.
        layerRepository.addTrafficJam(mapView, trafficLayerUrlList)
    }

    fun esriAddAndRemoveLayer(mapView: MapView) {
        layerRepository.esriAddAndRemoveLayer(mapView)
    }

    fun refreshTrafficJam(mapView: MapView) {
        layerRepository.refreshTrafficJam(mapView)
    }
}
