/*
 * Drives MapAPI against a real MapView that is measured and laid out at 1080 by 1920 px, so screen
 * points, the visible area and scale changes behave as on a device. Each map test first loads a
 * basemap through loadMap. The tests then check map type changes, adding, refreshing and toggling
 * the traffic layer, finding a marker by tap, zoom steps and the coordinates of the view centre.
 * The last two tests call the city check and the distance helper without a map.
 */
package tr.gov.dorvonia.atmapapi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapAPITest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val mapAPI = MapAPI()
    /**
     * Without measure and layout the view has no size, and the tap at its centre pixel 540, 960
     * could not hit anything.
     */
    private val mapView = MapView(context).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
    /**
     * Built in WGS84 (wkid 4326), so x is the longitude and y the latitude.
     */
    private val taksim = Point(28.985, 41.037, SpatialReference.create(4326))

    @Test
    fun changingTheMapTypeKeepsTheMapAndItsTrafficLayer() {
        mapAPI.loadMap(mapView, "https://maps.example/vector/default", 0)
        val map = mapView.map
        val vectorBasemap = map.basemap
        assertEquals(1000000.0, map.minScale, 0.0)
        mapAPI.addTrafficJam(mapView, arrayListOf("https://maps.example/traffic"))

        // Switching the map type must swap only the basemap, leaving the same map object with a
        // new basemap and still one operational layer.
        mapAPI.loadMap(mapView, "https://maps.example/raster/satellite", 2)

        assertSame(map, mapView.map)
        assertNotSame(vectorBasemap, map.basemap)
        assertEquals(1, map.operationalLayers.size)
    }

    @Test
    fun trafficLayerIsAddedRefreshedAndToggled() {
        mapAPI.loadMap(mapView, "https://maps.example/vector/default", 0)
        mapAPI.addTrafficJam(mapView, arrayListOf("https://maps.example/traffic"))
        val layers = mapView.map.operationalLayers
        val first = layers[0]
        assertTrue(first is ArcGISVectorTiledLayer)

        // Refreshing puts a new layer instance in place of the traffic layer, so the count stays 1
        // but the object differs.
        mapAPI.refreshTrafficJam(mapView)
        assertEquals(1, layers.size)
        assertNotSame(first, layers[0])

        // Each call flips the layer: the first call removes it and the second adds it back.
        mapAPI.esriAddAndRemoveLayer(mapView)
        assertEquals(0, layers.size)
        mapAPI.esriAddAndRemoveLayer(mapView)
        assertEquals(1, layers.size)
    }

    @Test
    fun markerIsFoundAgainByItsAttributesWhereItIsTapped() {
        mapAPI.loadMap(mapView, "https://maps.example/vector/default", 0)
        // Centring on the marker's point puts it at the middle of the view, pixel 540, 960.
        mapAPI.zoomToMap(mapView, taksim, 12000)
        val overlay = mapAPI.addGraphicsOverlay(mapView)
        val icon = BitmapDrawable(context.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        val symbol = PictureMarkerSymbol.createAsync(icon).get()
        mapAPI.addLayer(overlay, symbol, taksim, hashMapOf("isparkId" to 7, "isparkName" to "Taksim"))

        // The arguments are a 20 px tolerance, popups-only turned off and at most 6 results.
        val atMarker = mapView.identifyGraphicsOverlaysAsync(android.graphics.Point(540, 960), 20.0, false, 6).get()
        val elsewhere = mapView.identifyGraphicsOverlaysAsync(android.graphics.Point(100, 100), 20.0, false, 6).get()

        assertEquals(7, atMarker[0].graphics[0].attributes["isparkId"])
        assertTrue(elsewhere.isEmpty())
        // The overlay is already in the view's collection after addGraphicsOverlay, and adding it
        // a second time throws.
        assertThrows(IllegalArgumentException::class.java) { mapView.graphicsOverlays.add(overlay) }
    }

    @Test
    fun zoomInAndOutChangeTheScaleBySixtyAndOneHundredFortyPercent() {
        mapAPI.loadMap(mapView, "https://maps.example/vector/default", 0)
        mapAPI.zoomToMap(mapView, taksim, 10000)

        // zoomIn takes 60% of the scale, 10000 × 0.6 = 6000; zoomOut then takes 140%, 6000 × 1.4 =
        // 8400, which does not return to 10000.
        mapAPI.zoomIn(mapView)
        assertEquals(6000.0, mapView.mapScale, 1e-6)
        mapAPI.zoomOut(mapView)
        assertEquals(8400.0, mapView.mapScale, 1e-6)
    }

    @Test
    fun notificationCoordinatesAreTheLongitudeAndLatitudeOfTheViewCentre() {
        mapAPI.loadMap(mapView, "https://maps.example/vector/default", 0)
        mapAPI.zoomToMap(mapView, taksim, 1000)

        // The first entry is the longitude of the centre and the second its latitude, each
        // converted here to a number.
        val coordinates = mapAPI.getNotificationCoordinates(mapView)

        assertEquals(28.985, coordinates[0].toDouble(), 1e-6)
        assertEquals(41.037, coordinates[1].toDouble(), 1e-6)
    }

    @Test
    fun istanbulCheckIsTrueOnlyInsideTheCityEnvelope() {
        // isUserOutOfIstanbul returns true for the Taksim point inside the city envelope and false
        // for 32.854, 39.920, which lies outside it; neither point carries a spatial reference.
        assertTrue(mapAPI.isUserOutOfIstanbul(Point(28.985, 41.037)))
        assertFalse(mapAPI.isUserOutOfIstanbul(Point(32.854, 39.920)))
    }

    @Test
    fun distanceOfOneDegreeOfLatitudeIsAbout111Kilometres() {
        // One degree of latitude along a meridian is expected to be 111.32 km within 0.01 km, the
        // arc of one degree on a sphere of radius about 6378 km (6378.137 × π / 180 ≈ 111.32).
        assertEquals(111.32, mapAPI.calculateDistance(41.0, 29.0, 42.0, 29.0), 0.01)
    }
}
