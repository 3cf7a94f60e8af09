/*
 * Calls TrafficAPI against the CityServerTest server and checks what its observers receive, plus
 * side effects on TokenConstant.token and the error log. Results are recorded before each call and
 * awaited; where a retry must not happen, the test idles the main looper about a second and then
 * checks that nothing more occurred.
 */
package tr.gov.dorvonia.trafficapi

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import tr.gov.dorvonia.CityServerTest
import tr.gov.dorvonia.trafficapi.constant.TokenConstant
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

@RunWith(RobolectricTestRunner::class)
class TrafficAPITest : CityServerTest() {

    // built after the base URL is set (TrafficIndexRepository builds its service at once)
    private val trafficAPI by lazy { TrafficAPI() }

    @Test
    fun trafficIndexArrivesWithoutAToken() {
        val index = trafficAPI.observeTrafficIndex().record()
        trafficAPI.getTrafficIndex()
        // The traffic index is fetched with no token at all, and its TI value lies between 1 and
        // 100.
        assertTrue(await { index.get() }.TI in 1..100)
    }

    @Test
    fun anAnnouncementUnderAnHourOldIsDatedInMinutes() {
        // An age under an hour is shown as a count of minutes.
        assertEquals("12 dakika önce", trafficAPI.announcementsTimeDiffCalculate(context, 12))
    }

    @Test
    fun refusedTokensGiveNothingAndCameraPicturesRefreshTheToken() = runBlocking {
        val cameras = trafficAPI.observeAllCamera().record()
        // A token the server never issued gives a null camera list, with no retry.
        trafficAPI.getAllCamera(context, "not-issued")
        assertNull(cameras.get())

        // a refused token makes the camera pictures fetch a new one and ask again
        TokenConstant.token = ""
        val pictures = trafficAPI.observeCameraPicturesObject().record()
        trafficAPI.getCameraPictures(context, "not-issued", 104)
        // The pictures call gets a fresh 32-character token and asks again for camera 104.
        assertTrue(await { pictures.get() }.Image1.endsWith("/camera-images/104/1.jpg"))
        assertEquals(32, TokenConstant.token.length)
    }

    @Test
    fun anUnknownCameraIsNotAskedForAgainWithANewToken() {
        val token = token()
        TokenConstant.token = ""
        trafficAPI.getCameraPictures(context, token, 1)
        // Fifty rounds of idling and 20 milliseconds' sleep, about one second, give any retry time
        // to run before checking that no new token was fetched.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("", TokenConstant.token)
    }

    @Test
    fun aFailingPharmacyListIsAskedForOnceMore() {
        // The base URL points at a path the server does not serve, so the pharmacy request fails;
        // the first failure and one repeat make two error logs, and a second of idling shows no
        // third.
        System.setProperty("ceptrafik.baseUrl", server.baseUrl() + "missing/")
        val errors = { ShadowLog.getLogsForTag("Error - ").size }
        val before = errors()
        trafficAPI.getAllPharmacy(context)
        await { errors().takeIf { it >= before + 2 } }
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(before + 2, errors())
    }
}
