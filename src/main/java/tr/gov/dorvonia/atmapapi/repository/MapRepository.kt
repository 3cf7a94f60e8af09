/*
 * Gathers helpers that a map screen calls on an ArcGIS MapView: loading the basemap, zooming,
 * adding and toggling operational layers, turning the north arrow, and building the layer and
 * map-type lists shown to the user. loadMap sets mapView.map, which the layer helpers then read.
 * Geometry moves between WGS84 (4326) and Web Mercator (102100): the envelopes are in Web Mercator
 * metres, while incoming user points and outgoing notification coordinates are in degrees. The
 * class keeps no fields, so all state lives in the passed MapView, LocationDisplay or ImageView.
 */
package tr.gov.dorvonia.atmapapi.repository

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.io.RequestConfiguration
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.BackgroundGrid
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.security.Credential
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import tr.gov.dorvonia.atmapapi.R
import tr.gov.dorvonia.atmapapi.dto.LayersDTO

class MapRepository {

    fun loadMap(mapView: MapView, url: String, mapSitutation: Int) {
        // The license is set on every call, before any layer is built.
        ArcGISRuntimeEnvironment.setLicense(mapView.context.getString(R.string.licenceID))
        val map: ArcGISMap
        var baseMap: Basemap

        val requestConfig = RequestConfiguration.getGlobalRequestConfiguration().copy()
        requestConfig.headers = mapOf("Cache-Control" to "public")

        // CREATE BASEMAP
        when (mapSitutation) {
            // Situations 0 and 1 read url as a vector tile service with the public cache header,
            // and any other value loads it as a raster tiled layer without that configuration.
            0, 1 -> {
                val layers = ArcGISVectorTiledLayer(url)
                layers.setRequestConfiguration(requestConfig)
                baseMap = Basemap(layers)
            }
            else -> {
                val layers = ArcGISTiledLayer(url)
                baseMap = Basemap(layers)
            }
        }

        // Reusing an existing map keeps its operational layers and swaps only the basemap.
        if (mapView.map == null)
            map = ArcGISMap(baseMap)
        else {
            map = mapView.map
            map.setBasemap(baseMap)
        }

        // The initial viewpoint is always the fixed envelope from getEnvelope.
        map.setInitialViewpoint(Viewpoint(getEnvelope()))
        mapView.map = map
        // A minScale of 1,000,000 stops zooming out beyond 1:1,000,000.
        mapView.map.minScale = 1000000.0

    }

    fun zoomIn(mapView: MapView){
        // The scale shrinks by 40%, so 1:10,000 becomes 1:6,000, which zooms in.
        var baseScale = mapView.mapScale.minus((mapView.mapScale*0.40))
        mapView.setViewpointScaleAsync(baseScale)
    }

    fun zoomOut(mapView: MapView){
        // The scale grows by 40%, so 1:10,000 becomes 1:14,000, and the minScale set in loadMap
        // still caps how far out this goes.
        var baseScale = mapView.mapScale.plus((mapView.mapScale*0.40))
        mapView.setViewpointScaleAsync(baseScale)
    }

    // Nudges the scale down and back up, keeping the same zoom level
    fun  mapSameZoom(mapView: MapView){
        // Each step moves the scale by only 0.001, far below any visible change at scales such as
        // 1:10,000.
        var baseScale = mapView.mapScale.minus(0.001)
        mapView.setViewpointScaleAsync(baseScale)
        var baseScale2 = mapView.mapScale.plus(0.001)
        mapView.setViewpointScaleAsync(baseScale2)
    }

    fun zoomToMap(mapView: MapView,zoomPoint: Point,scale:Long){
        // The point is rebuilt in WGS84 whatever its own reference, so x must be a longitude and y
        // a latitude in degrees.
        val newPoint = Point(zoomPoint.x, zoomPoint.y, SpatialReferences.getWgs84())
        mapView.setViewpoint(Viewpoint(newPoint, scale.toDouble()))
    }

    // Opens a geo intent in the device's map application
    fun drawRoute(context: Context,myPoint:Point,drawPoint:Point){
        try {
            // A geo URI puts latitude first, so y precedes x; the user's point is the centre, and
            // q holds the destination, encoded so that its comma survives.
            val gmmIntentUri = Uri.parse("geo:${myPoint.y},${myPoint.x}?q=${Uri.encode("${drawPoint.y},${drawPoint.x}")}")
            val mapIntent = Intent(Intent.ACTION_VIEW,gmmIntentUri)
            context.startActivity(mapIntent)
        }catch (e:java.lang.Exception){
            // Any failure, such as no app handling the intent, shows a toast instead of crashing.
            Toast.makeText(context,context.getString(R.string.somethingWentWrong), Toast.LENGTH_LONG).show()
        }

    }

    fun esriAddLayer(mapView: MapView, layerUrl:String,credential: Credential){
        // The layer is appended to the end of the operational layers, so it draws above earlier
        // ones, and its position there is the index that esriShowAndHideLayer expects.
        val esriMapImageLayer = ArcGISMapImageLayer(layerUrl)
        esriMapImageLayer.setCredential(credential)
        mapView.map.operationalLayers.add(esriMapImageLayer)

    }
    // Toggles the visibility of the operational layer at the given position
    fun esriShowAndHideLayer(mapView: MapView, position: Int){
        val currentLayers =  mapView.map.operationalLayers

        // position must be a valid index into operationalLayers, and two calls restore the
        // original visibility.
        if (currentLayers[position].isVisible)
            currentLayers[position].setVisible(false)
        else
            currentLayers[position].setVisible(true)
    }

    private fun getIstanbulEnvelope(): Envelope {
        // The containment box for isUserOutOfIstanbul, in Web Mercator metres.
        val env = Envelope(
            3109999.962583613,
            4974999.785961975,
            3339999.945498867,
            5099999.806580425,
            SpatialReference.create(102100)
        )
        return env
    }

    fun getEnvelope():Envelope{
        // A narrow box about 974 m wide and 51,141 m tall (3232191.16 - 3231216.86 and 5051730.24
        // - 5000589.65), which loadMap uses as the initial viewpoint.
        val envelope = Envelope(
            3231216.856391,
            5000589.6510000001,
            3232191.161739,
            5051730.243000,
            SpatialReference.create(102100)
        )
        return envelope
    }
    fun makeBackgroundMapWhite(mapView: MapView){
        // Both colours are white and the line width is 0, so areas without tiles show plain white.
        val backgroundGrid = BackgroundGrid(Color.WHITE,Color.WHITE, 0f,50f)
        mapView.backgroundGrid = backgroundGrid
    }

    fun removeTextAndIconFromMap(mapView: MapView){
        // Only the attribution text is hidden here.
        mapView.isAttributionTextVisible = false
    }

    fun getLayers(context: Context):ArrayList<LayersDTO>{
        // Ids 1 to 6 are fixed, every entry starts unselected with an empty URL, and both icon
        // fields carry drawable resource ids.
        val layerList = ArrayList<LayersDTO>()

        val ispark = context.getString(R.string.ispark)
        layerList.add(LayersDTO(1,ispark,R.drawable.layer_ispark,R.drawable.select_layer_ispark,false,""))
        val isbike = context.getString(R.string.isbike)
        layerList.add(LayersDTO(2,isbike,R.drawable.layer_isbike,R.drawable.select_layer_isbike,false,""))
        val havaİst = context.getString(R.string.havaIst)
        layerList.add(LayersDTO(3,havaİst,R.drawable.layer_havaist,R.drawable.select_layer_havaist,false,""))
        val traffic =context.getString(R.string.trafficSignalization)
        layerList.add(LayersDTO(4,traffic,R.drawable.layer_traffic_signal,R.drawable.select_layer_traffic_signal,false,""))
        val chargeStation = context.getString(R.string.chargeStation)
        layerList.add(LayersDTO(5,chargeStation,R.drawable.layer_charge_station,R.drawable.select_layer_charge_station,false,""))
        val pharmacy = context.getString(R.string.pharmacy)
        layerList.add(LayersDTO(6,pharmacy,R.drawable.layer_pharmacy,R.drawable.select_layer_pharmacy,false,""))
        return layerList
    }

    fun getMapType(context: Context):ArrayList<LayersDTO>{
        val mapTypeList = ArrayList<LayersDTO>()
        // Map types use ids 1 to 3 and have the same shape as the entries from getLayers.
        mapTypeList.add(LayersDTO(1,context.getString(R.string.defaultMap),R.drawable.map_default,R.drawable.select_map_default,false,""))
        mapTypeList.add(LayersDTO(2,context.getString(R.string.darkMap),R.drawable.map_dark,R.drawable.select_map_dark,false,""))
        mapTypeList.add(LayersDTO(3,context.getString(R.string.satellite2020Map),R.drawable.map_satellite,R.drawable.select_map_satellite,false,""))
        return mapTypeList
    }

    fun getNotificationCoordinates(mapView: MapView):ArrayList<String>{
        val notificationCoordinates = ArrayList<String>()
        try {
            // The centre of the visible area is projected to WGS84 and returned as [longitude,
            // latitude] strings, and any exception during lookup or projection yields ["0", "0"]
            // instead.
            val wgs84Point =
                GeometryEngine.project(mapView.visibleArea.extent.center,SpatialReference.create(4326))
            val streamLongitude = wgs84Point.extent.center.x
            val streamLatitude = wgs84Point.extent.center.y
            notificationCoordinates.add(streamLongitude.toString())
            notificationCoordinates.add(streamLatitude.toString())
        }catch (e:Exception){
            notificationCoordinates.add("0")
            notificationCoordinates.add("0")
        }
        return notificationCoordinates
    }

    /**
     * The image turns opposite to the map so that it keeps pointing north, so a map rotated 30°
     * gives an image rotation of -30.
     */
    fun setTheNorthArrow(mapView: MapView, imageview_arrow_compass:ImageView) {
        //changing image According to rotation of map
        imageview_arrow_compass.rotation = mapView.mapRotation.toFloat() * -1

        //for checking and changing the arrows visibility according to whether map view is rotated or not
        if (mapView.mapRotation == 0.0) {
            // The arrow is hidden only when the rotation is exactly 0.0.
            imageview_arrow_compass.visibility = View.GONE
        } else {
            imageview_arrow_compass.visibility = View.VISIBLE
        }
    }

    // ORT IKI KOORDINAT ARASİNDAKİ MESAFEYI HESAPLAMAK İÇİN
    fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double):Double{
        // The haversine formula with an equatorial radius of 6378.160 km gives kilometres: from
        // (0,0) to (0,1), delta_lon is 0.017453, tempVal is 7.615e-5, c is 0.017453, and the
        // result is about 111.32 km.
        val Rad = 6378.160
        val delta_lon =Radians(lon2 - lon1)
        val delta_lat =Radians(lat2  - lat1 )
        val tempVal = sin(delta_lat /2) *  sin(delta_lat /2) +
                cos(Radians(lat1 )) *   cos(Radians(lat2 )) *
                sin(delta_lon/2) * sin(delta_lon/2)
        val c = 2 * atan2(sqrt(tempVal), sqrt(1 - tempVal))

       return Rad*c
    }

    // DERECE CINSINDEN NOKTAYI RADYONA CEVIRIYOR ( sin cos islemleri  radyan icindir )
    private fun Radians(x: Double):Double {
        return x * Math.PI / 180
    }

    fun changeLocationIcon(mapView: MapView,mLocationDisplay:LocationDisplay){
        // The cast throws ClassCastException if either drawable is not a bitmap.
        val locationBitmapStop: BitmapDrawable = ContextCompat.getDrawable(mapView.context, R.drawable.stop_location_icon) as BitmapDrawable
        val locationBitmapStart: BitmapDrawable = ContextCompat.getDrawable(mapView.context, R.drawable.start_location_icon) as BitmapDrawable
        // get() waits on the calling thread until each symbol is built.
        val stopSymbol: PictureMarkerSymbol = PictureMarkerSymbol.createAsync(locationBitmapStop).get()
        val startSymbol: PictureMarkerSymbol = PictureMarkerSymbol.createAsync(locationBitmapStart).get()
        // defaultSymbol is used when there is no course to show, and courseSymbol while the device
        // is moving.
        mLocationDisplay.defaultSymbol = stopSymbol
        mLocationDisplay.courseSymbol = startSymbol
    }

    fun isUserOutOfIstanbul(point: Point): Boolean {
        // The input is read as WGS84 degrees (x is the longitude) and projected into the
        // envelope's Web Mercator, and the result is true when the point lies inside the envelope.
        val geo = GeometryEngine.project(
            Point(point.x,point.y,SpatialReference.create(4326)),
            SpatialReference.create(102100)) as Point
        return GeometryEngine.contains(getIstanbulEnvelope(),geo)

    }








}
