package tr.gov.dorvonia.trafficapi

import com.nordatec.atutilapi.UtilAPI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tr.gov.dorvonia.CityServerTest
import tr.gov.dorvonia.trafficapi.constant.TokenConstant
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi
import tr.gov.dorvonia.trafficapi.isbike.request.IsbikeDetailRequest
import tr.gov.dorvonia.trafficapi.profile.request.AndroidConfigurationRequest
import tr.gov.dorvonia.trafficapi.profile.request.SignUpRequest
import tr.gov.dorvonia.trafficapi.services.TrafficAPI
import tr.gov.dorvonia.trafficapi.signalizedjunction.request.JunctionInsertRequestBody
import tr.gov.dorvonia.trafficapi.token.TokenRequestModel
import tr.gov.dorvonia.trafficapi.usersesion.request.UserSessionRequest

@RunWith(RobolectricTestRunner::class)
class TrafficAPITest : CityServerTest() {

    // built after the base URL is set (TrafficIndexRepository builds its service at once)
    private val trafficAPI by lazy { TrafficAPI() }

    @Test
    fun mapLayersLoadWithTheTokenAndDetailsAreFoundInThem() = runBlocking {
        val token = token()
        val cameras = trafficAPI.observeAllCamera().record()
        val parks = trafficAPI.observeAllIspark().record()
        val bikes = trafficAPI.observeAllIsbike().record()
        val junctions = trafficAPI.observeAllSignalizedJunction().record()
        val havaIst = trafficAPI.observeAllHavaIst().record()
        val charging = trafficAPI.observeAllChargingStation().record()

        trafficAPI.getAllCamera(context, token)
        trafficAPI.getAllIspark(context, token)
        trafficAPI.getAllIsbike(context, token)
        trafficAPI.getAllSignalizedJunction(context, token)
        trafficAPI.getAllHavaIst(context, token)
        trafficAPI.getAllChargingStation(context, token)

        assertEquals(5, cameras.get().size)
        assertEquals("Mecidiyeköy Kavşağı", trafficAPI.getCameraDetail(context, 103).name)
        assertEquals("Kadıköy Rıhtım Otoparkı", trafficAPI.getIsparkDetail(context, 1402).parkName)
        assertEquals("Moda Sahil", trafficAPI.getIsbikeDetail(context, 2102).adi)
        assertEquals(5, bikes.get()!!.dataList.size)
        assertEquals(4, parks.get().size)
        assertEquals("Taksim Meydanı", junctions.get()[0].junctionName)
        assertEquals(4, TrafficMapApi.signalizedJunctionArrayList!!.size)
        assertEquals("Kadıköy", havaIst.get()[1].stationName)
        assertEquals("DC 50 kW", charging.get()[1].StationModel)
    }

    @Test
    fun detailPanelsPharmaciesAnnouncementsBridgesAndIndex() {
        val token = token()
        val park = trafficAPI.observeIsparkDetail().record()
        val bike = trafficAPI.observeIsbikeDetail().record()
        val pharmacies = trafficAPI.observePharmacy().record()
        val announcements = trafficAPI.observeAnnouncements().record()
        val bridges = trafficAPI.observeBridges().record()
        val index = trafficAPI.observeTrafficIndex().record()
        val pictures = trafficAPI.observeCameraPicturesObject().record()

        trafficAPI.getIsparkDetailService(context, 1402)
        trafficAPI.getIsbikeDetailService(context, IsbikeDetailRequest().apply { setGuid(2103) })
        trafficAPI.getAllPharmacy(context)
        trafficAPI.getAnnouncements(context, token)
        trafficAPI.getBridges(context, token)
        trafficAPI.getTrafficIndex()
        trafficAPI.getCameraPictures(context, token, 101)

        assertEquals(120, await { park.get() }.emptyCapacity)
        assertEquals("Üsküdar Meydan", await { bike.get() }.dataList[0].adi)
        val pharmacyList = await { pharmacies.get() }.ArrayOfAramaList!!.aramaList!!
        assertEquals(listOf("Moda Eczanesi", "KADIKÖY", "40.9862", ""), pharmacyList[0].let { listOf(it.ADI, it.ILCEADI, it.LAT, it.MESAFE) })
        assertEquals(4, TrafficMapApi.pharmacyArrayList!!.size)
        assertEquals("41.0111,28.9510", await { announcements.get() }[1].koordinat)
        assertEquals(5, await { bridges.get() }.size)
        assertTrue(await { index.get() }.TI in 1..100)
        assertTrue(await { pictures.get() }.Image3.endsWith("/camera-images/101/3.jpg"))
        assertEquals("3 saat önce", trafficAPI.announcementsTimeDiffCalculate(context, 185))
        assertEquals("12 dakika önce", trafficAPI.announcementsTimeDiffCalculate(context, 12))
        assertEquals("2 gün önce", trafficAPI.announcementsTimeDiffCalculate(context, 2900))
    }

    @Test
    fun deviceRegistrationSignUpSessionAndJunctionFailure() {
        val token = token()
        val configuration = trafficAPI.observeAndroidConfiguration().record()
        val signUp = trafficAPI.observeSignUp().record()
        val junction = trafficAPI.observePostSignalizedJunction().record()

        trafficAPI.postAndroidConfiguration(context, AndroidConfigurationRequest().apply { brand = "Robolectric"; sdk = 35 }, token)
        val userId = await { configuration.get() }.userId
        trafficAPI.postSignUp(context, SignUpRequest().apply {
            setMobileUserId(userId); setMobileUserType(2); setName("Ayşe"); setSurname("Yılmaz"); setEmail("ayse@example.org")
        }, token)
        trafficAPI.userStartSession(context, UserSessionRequest(userId, 2, 29.0, 41.0), token)
        trafficAPI.postSignalizedJunction(context, token, JunctionInsertRequestBody().apply {
            setJunctionNo(1203); setFailureType(2); setNotifierType(-1); setMessage("Sinyal yanmıyor")
        })

        assertEquals(1, await { signUp.get() }.result)
        assertEquals(1, await { junction.get() }.Result)
        val connectionId = await { UtilAPI().sharedPreferencesGetConnectionId(context, "session", "connectionid")?.ifEmpty { null } }
        assertEquals(36, connectionId.length)
    }

    @Test
    fun refusedTokensGiveNothingAndCameraPicturesRefreshTheToken() = runBlocking {
        val tokens = trafficAPI.observePostAndGetToken().record()
        awaitLoggedError { trafficAPI.postAndGetToken(context, TokenRequestModel("password", "YOUR_USERNAME", "wrong")) }
        assertNull(tokens.get())

        val cameras = trafficAPI.observeAllCamera().record()
        trafficAPI.getAllCamera(context, "not-issued")
        assertNull(cameras.get())

        // a refused token makes the camera pictures fetch a new one and ask again
        TokenConstant.token = ""
        val pictures = trafficAPI.observeCameraPicturesObject().record()
        trafficAPI.getCameraPictures(context, "not-issued", 104)
        assertTrue(await { pictures.get() }.Image1.endsWith("/camera-images/104/1.jpg"))
        assertEquals(32, TokenConstant.token.length)
    }
}
