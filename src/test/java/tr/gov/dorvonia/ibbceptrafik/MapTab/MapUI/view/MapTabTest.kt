package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.location.Location
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent

import androidx.fragment.app.Fragment

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.Graphic

import java.time.Duration

import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import tr.gov.dorvonia.CityServerTest
import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.announceNetwork
import tr.gov.dorvonia.ibbceptrafik.setInternet
import tr.gov.dorvonia.trafficapi.constant.TokenConstant

/**
 * Shared setup of the map tab's screens: MainActivity with the map tab against the city server, the
 * network up, a user in the city and every module and layer on (as Remote Config serves them);
 * the markers have arrived when a test starts.
 */
abstract class MapTabTest : CityServerTest() {

    protected lateinit var controller: ActivityController<MainActivity>
    protected lateinit var activity: MainActivity
    protected lateinit var map: MapFragment

    @Before
    fun openMapTab() {
        TokenConstant.token = ""
        MainConstant.token = ""
        ConfigOptions.moduleAvailability = ConfigOptions.ModuleAvailability(layerList = ConfigOptions.LayerList(
            isparkAvailable = true, isbikeAvailable = true, havaistAvailable = true,
            chargeStationsAvailable = true, pharmacyAvailable = true))
        setInternet(context, true)
        MainActivity.mCurrentLocation = Location("fused").apply { longitude = 28.98; latitude = 41.04 }
        MainActivity.mPoint = Point(28.98, 41.04, SpatialReferences.getWgs84())

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        map = activity.supportFragmentManager.findFragmentByTag("MapFragment") as MapFragment
        announceNetwork(context)
        awaitTrue { map.binding.mapMobileTraffic.graphicsOverlays.all { it.graphics.isNotEmpty() } }
    }

    @After
    fun closeMapTab() {
        // Closing the screen ends the panels' picture animations.
        controller.pause().stop().destroy()
        TokenConstant.token = ""
        MainConstant.token = ""
        MainActivity.mPoint = null
        MainActivity.mCurrentLocation = null
        ConfigOptions.moduleAvailability = ConfigOptions.ModuleAvailability()
        MapViewTouchListener.mFragment = null
        MapViewTouchListener.selectedGraphic = null
        MapViewTouchListener.boolGraphic = false
    }

    /** Runs the main looper (and its clock) while background calls answer, until [done]. */
    protected fun awaitTrue(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Lets pending calls answer for a while, for checks that nothing happens. */
    protected fun settle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /** The first marker whose attributes hold [key] = [value]. */
    protected fun marker(key: String, value: Any): Graphic =
        map.binding.mapMobileTraffic.graphicsOverlays.flatMap { it.graphics }.first { it.attributes[key] == value }

    /** The user moves the map onto [marker] (its layer switched on) and taps it. */
    protected fun tap(marker: Graphic) {
        val mapView = map.binding.mapMobileTraffic
        mapView.graphicsOverlays.first { marker in it.graphics }.isVisible = true
        mapView.setViewpoint(Viewpoint(marker.geometry as Point, 5000.0))
        val time = SystemClock.uptimeMillis()
        val x = mapView.width / 2f
        val y = mapView.height / 2f
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // A single tap is confirmed once no second tap can follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** The detail panel shown over the map, once it is there. */
    protected fun <T : Fragment> panel(type: Class<T>): T {
        awaitTrue { type.isInstance(activity.supportFragmentManager.findFragmentById(R.id.frame_layer)?.takeIf { it.isResumed }) }
        return type.cast(activity.supportFragmentManager.findFragmentById(R.id.frame_layer))!!
    }
}
