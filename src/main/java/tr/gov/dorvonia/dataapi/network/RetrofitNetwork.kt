package tr.gov.dorvonia.dataapi.network

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit of the data service. The base URL comes from the system property ceptrafik.baseUrl
 * (runs and tests point it at a local server).
 */
class RetrofitNetwork {

    companion object {
        // one client for all calls, so its connections are reused
        private val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        val tkmService: Retrofit
            get() = Retrofit.Builder()
                .baseUrl(System.getProperty("ceptrafik.baseUrl") ?: "https://api.dorvonia.gov.tr/")
                .addConverterFactory(GsonConverterFactory.create())
                // callbacks on the main thread, as Retrofit does on a device
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .client(client)
                .build()
    }
}
