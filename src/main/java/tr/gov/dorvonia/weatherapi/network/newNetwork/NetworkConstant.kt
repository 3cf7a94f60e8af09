/*
 * Holds the shared Retrofit instance that WeatherService assigns each time it is created.
 */
package tr.gov.dorvonia.weatherapi.network.newNetwork

import retrofit2.Retrofit

class NetworkConstant {

    companion object{
        /**
         * Reading this before any WeatherService is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var myretrofit : Retrofit
    }
}
