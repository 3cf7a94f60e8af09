/*
 * Opens MainActivity's map tab under Robolectric and checks what it does with the server at
 * server.baseUrl(). The areas covered are the token and its refreshed traffic layer, the stored
 * basemap type, the traffic-index chips, the layers panel, the camera, zoom and compass buttons,
 * the location permission and my-location modes, Remote Config module flags, and the network
 * dropping and returning. Each test starts from connectAndConfigure, which empties both token
 * holders, points FirebaseRemoteConfig at a properties file, loads the module flags from it and
 * marks the internet as up. The tokens, flags and MainActivity's location fields are static and
 * survive a test, so reset puts them back afterwards. Most tests open the tab through openMapTab
 * and then poll with awaitTrue, running queued main-thread work by hand through main.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.GridView

import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.nordatec.atutilapi.SharedPreferencesRepository
import com.nordatec.atutilapi.UtilAPI

import java.io.File
import java.net.URL
import java.time.Duration

import apprun.PlayServicesLocation

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

import tr.gov.dorvonia.CityServerTest
import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.LayersModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.Splash.view.SplashActivity
import tr.gov.dorvonia.ibbceptrafik.announceNetwork
import tr.gov.dorvonia.ibbceptrafik.internetCapabilities
import tr.gov.dorvonia.ibbceptrafik.setInternet
import tr.gov.dorvonia.trafficapi.constant.TokenConstant

/**
 * The map tab as it opens in MainActivity against the city server stand-in: token and traffic
 * layer, basemap type, traffic density, layers panel, cameras, map buttons, the modules Remote
 * Config turns off, and the network going and coming back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesLocation::class]) // Play services' location, answered from the device's fix
class MapFragmentTest : CityServerTest() {

    /**
     * Only the last test uses this. Through its shadow it takes internet away from the active
     * network, deactivates the default network and brings both back.
     */
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    /**
     * Work that clicks and callbacks post to the main thread runs only when a test calls idle() or
     * idleFor() on this shadow, so assertions that follow such work come after one of these calls.
     */
    private val main = shadowOf(Looper.getMainLooper())

    /**
     * Runs before every test, ahead of any activity being built, so the tab starts with these
     * flags and network state.
     */
    @Before
    fun connectAndConfigure() {
        // Tests treat a non-empty MainConstant.token as the sign that the token request has
        // answered. A token left over from an earlier test would make those waits pass at once, so
        // both holders start empty.
        TokenConstant.token = ""
        MainConstant.token = ""
        // The modules as the splash takes them from Remote Config
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, File("stubs/firebase-config/remote-config.properties").absolutePath)
        // fetchAndActivate is called before the flags are read on the next line.
        val remoteConfig = FirebaseRemoteConfig.getInstance().also { it.fetchAndActivate() }
        // The module flags are one JSON object held as a string value. Gson maps its fields
        // (cameraAvailable, layerList.isparkAvailable and the rest, as written out in
        // modulesThatRemoteConfigTurnsOffAreHidden) onto ModuleAvailability, which decides which
        // buttons and grid cells the tab shows.
        ConfigOptions.moduleAvailability = Gson().fromJson(remoteConfig.getString("optionals_android"), ConfigOptions.ModuleAvailability::class.java)
        // An internet connection (no location fix)
        setInternet(context, true)
    }

    /**
     * Puts back every static value that the tests or the app change, because these fields keep
     * their values from one test to the next.
     */
    @After
    fun reset() {
        TokenConstant.token = ""
        MainConstant.token = ""
        // Resets to a default ModuleAvailability instance rather than to null.
        ConfigOptions.moduleAvailability = ConfigOptions.ModuleAvailability()
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        // Only the location tests set these fields. Null means no known position, which
        // theLocationPermissionAnswerStartsThePositionFeedOrNot relies on when it asserts that
        // mPoint is null after a denial.
        MainActivity.mPoint = null
        MainActivity.mCurrentLocation = null
    }

    /** The device's location fix, as LocationManager keeps it and tells its listeners. */
    private fun fix(lon: Double, lat: Double) = shadowOf(context.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { longitude = lon; latitude = lat })

    /** MainActivity with its map tab. */
    private fun openMapTab(): MapFragment {
        // setup() takes the activity through creation to resumed. The network is announced only
        // after that, so the activity already exists when it hears of it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        announceNetwork(context)
        // The cast fails the test if MainActivity has not added a fragment under the tag
        // "MapFragment".
        return activity.supportFragmentManager.findFragmentByTag("MapFragment") as MapFragment
    }

    /**
     * takeIf turns the check into true when it holds and null otherwise, which is the form the
     * base class's await is given.
     */
    private fun awaitTrue(condition: () -> Boolean) = await { true.takeIf { condition() } }

    /** Opens the layers panel and taps the grid cell with that name. */
    private fun tapInLayersPanel(map: MapFragment, grid: GridView, name: String) {
        // The layers button opens the sliding panel. main.idle() runs the posted work so the grid
        // has its items before the lookup below.
        map.binding.imageviewLayers.performClick()
        main.idle()
        // Cells are matched by LayersModel.layerName against the localized name. first throws
        // NoSuchElementException when no cell has that name, so a layer missing from the grid
        // fails here.
        val position = (0 until grid.count).first { (grid.getItemAtPosition(it) as LayersModel).layerName == name }
        // getChildAt(position) uses the adapter position as the child index. This holds only while
        // the grid is unscrolled and the cell is on screen. performItemClick calls the grid's
        // item-click listener as a real tap would.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position))
    }

    /**
     * The expected marker count for an overlay is the length of the JSON array in this test
     * resource. The !! fails at once if the resource file is missing.
     */
    private fun dataSize(file: String) =
        JsonParser.parseString(javaClass.getResource("/cityserver/data/$file")!!.readText()).asJsonArray.size()

    /**
     * Waits for the token, then checks that the traffic layer is the only operational layer and
     * that the loading bar is gone. It then waits, in real time, for the update loop to swap in a
     * new layer.
     */
    @Test
    fun mapTabFetchesTheTokenAndShowsTheTrafficLayerThatTheLoopRefreshes() {
        val map = openMapTab()
        awaitTrue { MainConstant.token.isNotEmpty() }
        val layers = map.binding.mapMobileTraffic.map.operationalLayers
        // single() fails on zero layers and also on more than one, so a duplicate traffic layer is
        // caught here as well.
        val traffic = layers.single()
        assertTrue(traffic is ArcGISVectorTiledLayer)
        assertEquals(View.GONE, map.binding.progressbarLoadingMapScreen.visibility)
        // Every 30 seconds the update loop puts a fresh traffic layer in (its delay runs in real
        // time: launchWhenResumed's dispatcher has no clock of its own).
        val deadline = System.currentTimeMillis() + 45_000
        // The comparison uses identity (===), so the loop ends only when a new layer object has
        // replaced the old one. Each pass moves the looper clock by one second and sleeps 200 ms
        // of real time. The 45-second deadline leaves 15 seconds of margin over the 30-second
        // period.
        while (layers.single() === traffic && System.currentTimeMillis() < deadline) {
            main.idleFor(Duration.ofSeconds(1))
            Thread.sleep(200)
        }
        assertNotSame(traffic, layers.single())
    }

    /**
     * A second network announcement after the token has arrived must not add a second traffic
     * layer on top of the first.
     */
    @Test
    fun aReturningConnectionKeepsOneTrafficLayer() {
        val map = openMapTab()
        awaitTrue { MainConstant.token.isNotEmpty() }
        announceNetwork(context)
        main.idle()
        assertEquals(1, map.binding.mapMobileTraffic.map.operationalLayers.size)
    }

    @Test
    fun mapLoadsTheStoredBasemapTypeAndTheLayerGridChangesIt() {
        // Stored basemap type 1 selects the dark vector basemap, as the assertion on darkMapUrl
        // below shows.
        SharedPreferencesRepository().sharedPreferencesAddMapSitutation(context, "map", "mapSitutation", 1)
        val map = openMapTab()
        // The basemap can be checked only once the map view holds a map.
        awaitTrue { map.binding.mapMobileTraffic.map != null }
        val mapView = map.binding.mapMobileTraffic
        assertEquals(context.getString(R.string.darkMapUrl), (mapView.map.basemap.baseLayers[0] as ArcGISVectorTiledLayer).uri)

        // Choosing the satellite cell replaces the base layer with a raster ArcGISTiledLayer,
        // stores type 2 and hides the panel.
        tapInLayersPanel(map, map.binding.slidingLayerPanelMap.gridviewMapType, context.getString(R.string.satellite2020Map))
        assertTrue(mapView.map.basemap.baseLayers[0] is ArcGISTiledLayer)
        assertEquals(2, SharedPreferencesRepository().sharedPreferencesGetMapSitutation(context, "map", "mapSitutation"))
        assertEquals(View.GONE, map.binding.slidingLayerPanelMap.root.visibility)
    }

    /**
     * Each density chip must show its index value as text and as a coloured background.
     */
    @Test
    fun densityChipsShowTheServersTrafficIndexInItsColourBand() {
        val map = openMapTab()
        // The expected values come straight from the server's traffic-index endpoint, read on the
        // test thread.
        val index = JsonParser.parseString(URL(server.baseUrl() + "web/api/TrafficData/v1/TrafficIndex_Sc1_Cont").readText()).asJsonObject
        // Each band pairs a lower bound with a drawable. A value takes the last band whose bound
        // it reaches. For example, 45 passes 0, 1, 10, 20 and 40 but not 70, so it gets the
        // forty-to-sixty-nine drawable. A value of 100 gets the ninety-to-hundred drawable, and a
        // negative value would make last throw.
        val bands = listOf(0 to R.drawable.style_traffic_color_zero, 1 to R.drawable.style_traffic_color_one_nine,
            10 to R.drawable.style_traffic_color_ten_nineteen, 20 to R.drawable.style_traffic_color_twenty_thirtynine,
            40 to R.drawable.style_traffic_color_fourty_sixtynine, 70 to R.drawable.style_traffic_color_seventy_eightynine,
            90 to R.drawable.style_traffic_color_ninety_hundred)
        // "% -" is the chip text until the index arrives. The test waits until the TI_An chip has
        // left it.
        awaitTrue { map.binding.textviewTrafficPercentAn.text != "% -" }
        with(map.binding) {
            // Each index key is paired with its chip's text view and image view.
            for ((key, chip) in listOf("TI" to (textviewTrafficPercent to imageviewTrafficColor),
                    "TI_Av" to (textviewTrafficPercentAv to imageviewTrafficColorAv), "TI_An" to (textviewTrafficPercentAn to imageviewTrafficColorAn))) {
                val value = index[key].asInt
                // The text has no space after the percent sign, so an index of 45 reads "%45".
                assertEquals("%$value", chip.first.text.toString())
                // The drawable's shadow records the resource it was inflated from, which shows
                // which band the code chose.
                assertEquals(bands.last { value >= it.first }.second, shadowOf(chip.second.background).createdFromResId)
            }
        }
    }

    /**
     * With every request failing, the tab must log both errors, keep the token empty, leave the
     * chip placeholder in place and draw no junction markers.
     */
    @Test
    fun aServerErrorLeavesTheMapWithoutTokenAndDensity() {
        // Points the app's requests at a path prefix that the server has nothing under.
        System.setProperty("ceptrafik.baseUrl", server.baseUrl() + "missing/")
        val map = openMapTab()
        // the token request and the traffic index both fail
        awaitTrue { ShadowLog.getLogsForTag("Error - ").any { it.msg == "Traffic Index Error" } }
        awaitTrue { ShadowLog.getLogsForTag("Error - ").any { it.msg == context.getString(R.string.somethingWentWrong) } }
        assertTrue(MainConstant.token.isEmpty())
        assertEquals("% -", map.binding.textviewTrafficPercent.text.toString())
        assertTrue(map.graphicsOverlaySignalizedJunction.graphics.isEmpty())
    }

    /**
     * Every optional overlay starts hidden, is shown by its grid cell, and carries its id
     * attribute on every marker. A second tap hides the overlay again.
     */
    @Test
    fun layersPanelTogglesTheOverlaysWhoseMarkersCarryTheirDetailAttributes() {
        val map = openMapTab()
        // Each triple holds the cell's name resource, the overlay, and the attribute key paired
        // with the data file that gives the expected count.
        val overlays = listOf(
            Triple(R.string.ispark, map.graphicsOverlayIspark, "isparkId" to "ispark.json"),
            Triple(R.string.isbike, map.graphicsOverlayIsbikeStation, "isbikeGuid" to "isbike.json"),
            Triple(R.string.havaIst, map.graphicsOverlayHavaIstStation, "havaIstId" to "havaist.json"),
            Triple(R.string.trafficSignalization, map.graphicsOverlaySignalizedJunction, "signalizedJunctionId" to "junctions.json"),
            Triple(R.string.chargeStation, map.graphicsOverlayChargingStation, "chargingStationNo" to "charging-stations.json"),
            Triple(R.string.pharmacy, map.graphicsOverlayPharmacy, "pharmacyName" to "pharmacies.json"))
        // The test waits until every overlay holds exactly as many markers as its data file has
        // entries, so none is still loading when the toggling starts.
        awaitTrue { overlays.all { (_, overlay, data) -> overlay.graphics.size == dataSize(data.second) } }
        val grid = map.binding.slidingLayerPanelMap.gridviewLayers
        for ((name, overlay, data) in overlays) {
            // Each overlay is hidden before its tap, so the assertion after the tap shows that the
            // tap itself made it visible.
            assertFalse(overlay.isVisible)
            tapInLayersPanel(map, grid, context.getString(name))
            assertTrue(overlay.isVisible)
            assertTrue(overlay.graphics.all { it.attributes[data.first] != null })
        }
        // Tapping the first overlay's cell again hides it, so the cells toggle rather than only
        // show.
        tapInLayersPanel(map, grid, context.getString(R.string.ispark))
        assertFalse(map.graphicsOverlayIspark.isVisible)
    }

    @Test
    fun cameraButtonTogglesTheCameraMarkers() {
        val map = openMapTab()
        val cameras: GraphicsOverlay = map.graphicsOverlayCamera
        // The camera markers must all have arrived before the button is pressed.
        awaitTrue { cameras.graphics.size == dataSize("cameras.json") }
        map.binding.imageviewCamera.performClick()
        assertTrue(cameras.isVisible)
        assertTrue(cameras.graphics.all { it.attributes["cameraId"] != null })
        // Showing the cameras also zooms in. A smaller scale number means a closer view, so the
        // scale must end at 1:120000 or closer.
        assertTrue(map.binding.mapMobileTraffic.mapScale <= 120000.0)
        // A second press hides the markers again.
        map.binding.imageviewCamera.performClick()
        assertFalse(cameras.isVisible)
    }

    @Test
    fun zoomButtonsScaleTheMapAndTheCompassResetsItsRotation() {
        val map = openMapTab()
        awaitTrue { map.binding.mapMobileTraffic.map != null }
        val mapView = map.binding.mapMobileTraffic
        val scale = mapView.mapScale
        map.binding.imageviewZoomin.performClick()
        // Zoom-in multiplies the scale by 0.6, so a scale of 100000 becomes 60000, within a
        // tolerance of 1.
        assertEquals(scale * 0.6, mapView.mapScale, 1.0)
        map.binding.imageviewZoomout.performClick()
        // Zoom-out multiplies by 1.4 from the zoomed-in scale. 60000 becomes 84000, so the map
        // does not return to the starting scale.
        assertEquals(scale * 0.6 * 1.4, mapView.mapScale, 1.0)

        // Any rotation away from north brings up the compass arrow. Tapping the arrow sets the
        // rotation back to 0 and hides it again.
        mapView.setViewpointRotationAsync(45.0)
        assertEquals(View.VISIBLE, map.binding.imageviewArrowCompass.visibility)
        map.binding.imageviewArrowCompass.performClick()
        assertEquals(0.0, mapView.mapRotation, 0.0)
        assertEquals(View.GONE, map.binding.imageviewArrowCompass.visibility)
    }

    @Test
    fun theLocationPermissionAnswerStartsThePositionFeedOrNot() {
        // The fix is placed before the activity exists, so it is already the last known location
        // when the permission is granted.
        fix(28.92, 41.07)
        // The activity is built directly rather than through openMapTab. The test needs the
        // permission request the activity makes during setup, and no network announcement.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // Gives the same result for every requested permission, then runs the work the answer
        // posts.
        fun answer(result: Int) = activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result }).also { main.idle() }
        // After a denial no position is taken, so mPoint stays null.
        answer(PackageManager.PERMISSION_DENIED)
        assertNull(MainActivity.mPoint)

        // The permissions are granted on the application first. Otherwise a check of the
        // permission inside the app would still find it denied even after a granted answer.
        shadowOf(context as android.app.Application).grantPermissions(*request.requestedPermissions)
        answer(PackageManager.PERMISSION_GRANTED)
        // The point's x holds the fix's longitude and its y the latitude.
        assertEquals(28.92, MainActivity.mPoint!!.x, 0.0)
        // a moving device: its next fix follows
        fix(29.03, 40.99)
        main.idle()
        assertEquals(40.99, MainActivity.mPoint!!.y, 0.0)
    }

    @Test
    fun myLocationRecentresOnTheFixThenFollowsIt() {
        // The fine-location permission is granted and a fix placed before the tab opens.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        fix(28.98, 41.04)
        val map = openMapTab()
        awaitTrue { map.binding.mapMobileTraffic.map != null }
        val display = map.binding.mapMobileTraffic.locationDisplay
        // The first tap recentres on the fix at scale 12000 and says so in a toast. The second tap
        // switches to NAVIGATION auto-pan.
        map.binding.imageviewMylocation.performClick()
        main.idle()
        assertEquals(context.getString(R.string.locationModeIsOn), ShadowToast.getTextOfLatestToast())
        assertEquals(LocationDisplay.AutoPanMode.RECENTER, display.autoPanMode)
        assertEquals(12000.0, map.binding.mapMobileTraffic.mapScale, 1.0)
        map.binding.imageviewMylocation.performClick()
        main.idle()
        assertEquals(context.getString(R.string.followModeIsOn), ShadowToast.getTextOfLatestToast())
        assertEquals(LocationDisplay.AutoPanMode.NAVIGATION, display.autoPanMode)
    }

    @Test
    fun myLocationWithoutAFixKeepsItsModeAndSaysSo() {
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val map = openMapTab()
        map.binding.imageviewMylocation.performClick()
        // no fix on the device: the code's own message, and no mode starts
        awaitTrue { ShadowToast.getTextOfLatestToast()?.startsWith("Konum al") == true }
        // Mode 0 means the button did not start a location mode.
        assertEquals(0, map.locationAndTrackingMode)
    }

    @Test
    fun modulesThatRemoteConfigTurnsOffAreHidden() {
        // A temporary properties file, deleted when the JVM exits, replaces the one set in
        // connectAndConfigure.
        val config = File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
        // In this file cameraAvailable, bridgesAvailable, trafficStatusAvailable and
        // layerList.isparkAvailable are false, and every other flag is true. The escaped
        // \${ceptrafik.baseUrl} is written to the file literally as ${ceptrafik.baseUrl}.
        config.writeText(
            "optionals_android={\"cameraAvailable\":false,\"weatherAvailable\":true,\"bridgesAvailable\":false,\"trafficAvailable\":true," +
                "\"trafficStatusAvailable\":false,\"announcementAvailable\":true,\"feedbackAvailable\":true,\"layerList\":{\"defaultAvailable\":true," +
                "\"darkAvailable\":true,\"satelliteAvailable\":true,\"isparkAvailable\":false,\"isbikeAvailable\":true,\"havaistAvailable\":true," +
                "\"signalAvailable\":true,\"chargeStationsAvailable\":true,\"pharmacyAvailable\":true}}\n" +
                "splash_image_url=\${ceptrafik.baseUrl}splash.jpg\n")
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
        UtilAPI().isFirstRunFalse(context)
        // Here the splash, rather than the test, reads Remote Config and sets the module flags.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The flags from connectAndConfigure are already in place, so the test waits until the
        // splash has replaced them with this file's values.
        awaitTrue { ConfigOptions.moduleAvailability?.cameraAvailable == false }

        val map = openMapTab()
        with(map.binding) {
            // Switched-off modules are hidden with INVISIBLE rather than GONE, so the other
            // controls keep their positions.
            listOf(imageviewCamera, imageviewBridges, relativeTrafficPercent).forEach { assertEquals(View.INVISIBLE, it.visibility) }
            imageviewLayers.performClick()
            main.idle()
            // The layer grid's names show that a switched-off layer is left out while its
            // neighbours stay in.
            val layers = (0 until slidingLayerPanelMap.gridviewLayers.count).map { (slidingLayerPanelMap.gridviewLayers.getItemAtPosition(it) as LayersModel).layerName }
            assertFalse(context.getString(R.string.ispark) in layers)
            assertTrue(context.getString(R.string.isbike) in layers)
        }
    }

    @Test
    fun withoutInternetThePopupShowsAndTheNetworksReturnStartsTheMap() {
        // setInternet in connectAndConfigure gave the manager an active network. Here the network
        // stays but loses internet capability.
        val network = connectivityManager.activeNetwork!!
        shadowOf(connectivityManager).setNetworkCapabilities(network, internetCapabilities(false))
        val popup = context.getString(R.string.pleaseCheckYourInternetConnection)
        openMapTab()
        // Without internet the tab shows the popup and never fetches a token.
        awaitTrue { ShadowToast.getTextOfLatestToast() == popup }
        assertTrue(MainConstant.token.isEmpty())

        // Clearing the toasts makes the next assertion prove that a fresh popup was shown.
        ShadowToast.reset()
        // The default network going inactive shows the popup again.
        shadowOf(connectivityManager).setDefaultNetworkActive(false)
        main.idle()
        assertEquals(popup, ShadowToast.getTextOfLatestToast())

        // With internet capability back and the default network active again, the tab starts the
        // map, and a token arriving shows it did.
        shadowOf(connectivityManager).setNetworkCapabilities(network, internetCapabilities(true))
        shadowOf(connectivityManager).setDefaultNetworkActive(true)
        awaitTrue { MainConstant.token.isNotEmpty() }
    }
}
