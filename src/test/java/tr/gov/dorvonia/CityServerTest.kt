package tr.gov.dorvonia

import android.content.Context
import android.os.Looper
import cityserver.CityServer
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import tr.gov.dorvonia.trafficapi.services.TrafficAPI
import tr.gov.dorvonia.trafficapi.token.TokenRequestModel

/**
 * Base of the tests that run the API modules against the city server stand-in on a free port.
 */
abstract class CityServerTest {

    protected val context: Context = RuntimeEnvironment.getApplication()
    protected lateinit var server: CityServer

    @Before
    fun startServer() {
        server = CityServer.start(0)
        System.setProperty("ceptrafik.baseUrl", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("ceptrafik.baseUrl")
    }

    /** Runs the main looper (where Retrofit calls back) until [get] gives a value. */
    protected fun <T> await(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no answer within 10 s" }
            Thread.sleep(10)
        }
    }

    /** Waits until one more line is logged under [tag], as the repositories do on a failed call. */
    protected fun awaitLoggedError(tag: String = "Error - ", action: () -> Unit) {
        val before = ShadowLog.getLogsForTag(tag).size
        action()
        await { ShadowLog.getLogsForTag(tag).size.takeIf { it > before } }
    }

    protected fun <T> Observable<T>.record(): AtomicReference<T> {
        val latest = AtomicReference<T>()
        subscribe { latest.set(it) }
        return latest
    }

    /** The token the app takes before anything else. */
    protected fun token(): String {
        val trafficAPI = TrafficAPI()
        val token = trafficAPI.observePostAndGetToken().record()
        trafficAPI.postAndGetToken(context, TokenRequestModel("password", "YOUR_USERNAME", "YOUR_PASSWORD"))
        return await { token.get() }.access_token
    }
}
