/*
 * Checks that DataAPI emits no active icon when the city server refuses the token, waiting for the
 * error the failed call logs.
 */
package tr.gov.dorvonia.dataapi

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tr.gov.dorvonia.CityServerTest

@RunWith(RobolectricTestRunner::class)
class DataAPITest : CityServerTest() {

    /**
     * lazy delays building DataAPI until the test body runs, after startServer has set the base
     * URL property.
     */
    private val dataAPI by lazy { DataAPI() }

    @Test
    fun noActiveIconWithARefusedToken() {
        val icons = dataAPI.observeChangeIcon().record()
        // The call is made inside awaitLoggedError, so the test returns only once the refusal has
        // been logged and the icon stream has had its chance to emit.
        awaitLoggedError { dataAPI.getChangeIcon(context, "not-issued") }
        assertNull(icons.get())
    }
}
