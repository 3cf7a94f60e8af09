package tr.gov.dorvonia.trafficapi.network

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Builds the Retrofit instances of the city's services. The base URL comes from the system
 * property ceptrafik.baseUrl (runs and tests point it at a local server).
 */
class RetrofitNetwork {

    companion object {
        private const val DEFAULT_BASE_URL = "https://api.dorvonia.gov.tr/"

        fun getTkmService(): Retrofit = build(GsonConverterFactory.create())

        fun getIsbikeAllService(): Retrofit = build(GsonConverterFactory.create())

        fun getIsbikeService(): Retrofit = build(GsonConverterFactory.create())

        fun getIsparkService(): Retrofit = build(GsonConverterFactory.create())

        // The pharmacy service answers XML.
        @Suppress("DEPRECATION")
        fun getPharmacyService(): Retrofit = build(SimpleXmlConverterFactory.createNonStrict())

        // one client for all services, so its connections are reused
        private val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        private fun build(converter: Converter.Factory): Retrofit {
            return Retrofit.Builder()
                .baseUrl(System.getProperty("ceptrafik.baseUrl") ?: DEFAULT_BASE_URL)
                .addConverterFactory(converter)
                // callbacks on the main thread, as Retrofit does on a device
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .client(client)
                .build()
        }
    }
}
