package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper

import cityserver.CityServer
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.trafficapi.constant.TokenConstant

/**
 * The map tab as it opens in MainActivity: with the network up, the map fetches its token from
 * the city server and shows the traffic layer.
 */
@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {

    private lateinit var server: CityServer

    @Before
    fun startServer() {
        server = CityServer.start(0)
        System.setProperty("ceptrafik.baseUrl", server.baseUrl())
        TokenConstant.token = ""
        MainConstant.token = ""
        // An internet connection, and a user in the city as the location service reports one
        val connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        MainActivity.mCurrentLocation = Location("fused").apply { longitude = 28.98; latitude = 41.04 }
        MainActivity.mPoint = Point(28.98, 41.04, SpatialReferences.getWgs84())
    }

    @After
    fun stopServer() {
        server.stop()
        TokenConstant.token = ""
        MainConstant.token = ""
        MainActivity.mPoint = null
        MainActivity.mCurrentLocation = null
    }

    @Test
    fun mapTabFetchesTheTokenAndShowsTheTrafficLayer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mapFragment = activity.supportFragmentManager.findFragmentByTag("MapFragment") as MapFragment
        // The platform tells a new default-network callback about the connected network.
        val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivityManager).networkCallbacks.forEach { it.onAvailable(connectivityManager.activeNetwork!!) }

        var waited = 0
        while (MainConstant.token.isEmpty() && waited++ < 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
        }
        assertTrue(MainConstant.token.isNotEmpty())
        assertTrue(mapFragment.binding.mapMobileTraffic.map.operationalLayers.any { it is ArcGISVectorTiledLayer })
    }
}
