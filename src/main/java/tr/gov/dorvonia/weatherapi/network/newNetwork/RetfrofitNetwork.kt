/*
 * Builds the Retrofit client that the weather service is created from, with 30-second connect,
 * read and write timeouts.
 */
package tr.gov.dorvonia.weatherapi.network.newNetwork

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetfrofitNetwork {

    companion object {
        /**
         * Each call builds a new OkHttpClient and Retrofit; nothing is cached here.
         */
        fun getIBBService(): Retrofit {

            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("ceptrafik.baseUrl") ?: "https://api.dorvonia.gov.tr/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .client(client)
                .build()

            return retrofit
        }
    }

}
