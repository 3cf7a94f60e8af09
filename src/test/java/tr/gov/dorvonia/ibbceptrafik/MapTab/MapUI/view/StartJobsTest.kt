package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences


import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

import tr.gov.dorvonia.CityServerTest
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.announceNetwork
import tr.gov.dorvonia.ibbceptrafik.refusingExit
import tr.gov.dorvonia.ibbceptrafik.setInternet
import tr.gov.dorvonia.trafficapi.constant.TokenConstant

/**
 * The jobs the map tab starts without a tap once it has its token: device registration, the user
 * session, the location save and the launcher-icon check, against the city server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest : CityServerTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        MainConstant.token = ""
        // A device: its id, an internet connection, a position in the city
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        setInternet(context, true)
        MainActivity.mCurrentLocation = Location("fused").apply { longitude = 28.98; latitude = 41.04; speed = 4.9f }
        MainActivity.mPoint = Point(28.98, 41.04, SpatialReferences.getWgs84())
    }

    @After
    fun reset() {
        TokenConstant.token = ""
        MainConstant.token = ""
        MainActivity.mPoint = null
        MainActivity.mCurrentLocation = null
    }

    /** Opens the app on the map tab and runs it until [done]. */
    private fun startApp(done: () -> Boolean): ActivityController<MainActivity> {
        TokenConstant.token = ""
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        announceNetwork(context)
        await { true.takeIf { done() } }
        return controller
    }

    /** A first start registers the device; the app is closed, and this is the next start. */
    private fun nextStart(done: () -> Boolean) {
        startApp { userId() != 0 }.pause().stop().destroy()
        startApp(done)
    }

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    private fun userId() = prefs("configuration").getInt("userId", 0)
    private fun connectionId() = prefs("session").getString("connectionid", "")!!

    @Test
    fun firstStartRegistersTheDeviceAndStoresItsUserId() {
        startApp { userId() != 0 }
        assertNotEquals(0, userId())
        assertEquals("5.5.1", server.device(userId())!!.get("appVersion").asString)
    }

    @Test
    fun nextStartLogsTheSessionInAndStoresItsConnectionId() {
        // (the first start posts its session before the registration answer is back: user 0)
        nextStart { connectionId().isNotEmpty() }
        assertTrue(connectionId().isNotEmpty())
    }

    @Test
    fun nextStartSavesTheKnownPosition() {
        nextStart { server.locations().isNotEmpty() }
        val location = server.locations().first()
        assertEquals(userId(), location.get("userId").asInt)
        assertEquals(28.98, location.get("xCoord").asDouble, 0.0)
        assertEquals(41.04, location.get("yCoord").asDouble, 0.0)
        assertEquals(4, location.get("rawSpeed").asInt)
    }

    @Test
    fun anotherActiveIconOnTheServerSwitchesTheLauncherIconAndRestarts() {
        setActiveIcon(2)
        startApp { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog

        // The restart ends the process: here the exit is refused and noted.
        var restart: Intent? = null
        val exitStatus = refusingExit { exitStatus ->
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            await {
                generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }?.let { restart = it }
                exitStatus()?.takeIf { restart != null }
            }
        }

        assertEquals(2, prefs("icon").getInt("iconId", 1))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            app.packageManager.getComponentEnabledSetting(ComponentName(app, "tr.gov.dorvonia.ibbceptrafik.MainActivityAppAlias")))
        // the launcher now opens the new alias, with its icon
        val launcher = app.packageManager.resolveActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, 0)!!.activityInfo
        assertEquals("tr.gov.dorvonia.ibbceptrafik.MainActivityOnKasimAlias", launcher.name)
        assertEquals(R.mipmap.ic_launcher_on_kasim, launcher.iconResource)
        assertTrue(restart!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(0, exitStatus)
    }

    /** Marks [id] as the active icon on the server, through its ActiveIcon endpoint. */
    private fun setActiveIcon(id: Int) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "web/api/MobileExtensions/v1/ActiveIcon")
            .header("Authorization", "Bearer " + token()).post("{\"iconId\": $id}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }
}
