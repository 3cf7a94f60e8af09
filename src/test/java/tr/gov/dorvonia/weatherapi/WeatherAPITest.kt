/*
 * Checks that a failing weather request logs an error and leaves the observed weather null, with
 * the base URL property pointing at a path the test server lacks.
 */
package tr.gov.dorvonia.weatherapi

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tr.gov.dorvonia.CityServerTest
import tr.gov.dorvonia.weatherapi.services.newServices.WeatherAPI

@RunWith(RobolectricTestRunner::class)
class WeatherAPITest : CityServerTest() {

    @Test
    fun anErrorAnswerGivesNoWeather() {
        // a server without the weather path answers 404
        System.setProperty("ceptrafik.baseUrl", server.baseUrl() + "missing/")
        val failing = WeatherAPI()
        val none = failing.observerWeather().record()
        awaitLoggedError("Hata") { failing.getWeather(context) }
        assertNull(none.get())
    }
}
