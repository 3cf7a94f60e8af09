package tr.gov.dorvonia.dataapi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tr.gov.dorvonia.CityServerTest
import tr.gov.dorvonia.dataapi.request.DeleteUserRequest
import tr.gov.dorvonia.trafficapi.profile.request.AndroidConfigurationRequest
import tr.gov.dorvonia.trafficapi.profile.request.SignUpRequest
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

@RunWith(RobolectricTestRunner::class)
class DataAPITest : CityServerTest() {

    private val dataAPI by lazy { DataAPI() }

    @Test
    fun deletingTheAccountRemovesTheMemberOnce() {
        val token = token()
        val trafficAPI = TrafficAPI()
        val configuration = trafficAPI.observeAndroidConfiguration().record()
        val signUp = trafficAPI.observeSignUp().record()
        trafficAPI.postAndroidConfiguration(context, AndroidConfigurationRequest(), token)
        val userId = await { configuration.get() }.userId
        trafficAPI.postSignUp(context, SignUpRequest().apply { setMobileUserId(userId); setName("Mehmet") }, token)
        await { signUp.get() }

        val deleted = dataAPI.observeDeleteUser().record()
        val request = DeleteUserRequest().apply { setMobileUserId(userId.toString()) }
        dataAPI.postUserDelete(context, token, request)
        assertEquals(1, await { deleted.get() }.result)

        deleted.set(null)
        dataAPI.postUserDelete(context, token, request)
        assertEquals(0, await { deleted.get() }.result)
    }

    @Test
    fun activeIconComesWithTheTokenAndNotWithout() {
        val icons = dataAPI.observeChangeIcon().record()
        awaitLoggedError { dataAPI.getChangeIcon(context, "not-issued") }
        assertNull(icons.get())

        dataAPI.getChangeIcon(context, token())
        assertEquals(1, await { icons.get() }[0].iconId)
    }
}
