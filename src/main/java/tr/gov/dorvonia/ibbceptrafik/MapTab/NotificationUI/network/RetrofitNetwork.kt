/*
 * Builds a Retrofit instance for the feedback service: an OkHttp client with 30-second connect,
 * read and write timeouts, Gson response conversion, and callbacks posted to the Android main
 * looper.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.network

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitNetwork {
    companion object {
        fun getTkmService(): Retrofit {

            val client = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                .build()

            // The base URL comes from the ceptrafik.baseUrl system property when it is set,
            // otherwise from the fallback; every call builds a new client and Retrofit.
            val retrofit = Retrofit.Builder().baseUrl(System.getProperty("ceptrafik.baseUrl") ?: "https://feedback-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .client(client)
                .build()

            return retrofit

        }
    }

}
