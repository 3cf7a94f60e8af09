/*
 * Declares the GET weather endpoint and builds it on a newly created Retrofit instance.
 */
package tr.gov.dorvonia.weatherapi.services.newServices

import retrofit2.Call
import retrofit2.http.GET
import tr.gov.dorvonia.weatherapi.dto.newDTO.WeatherDTO
import tr.gov.dorvonia.weatherapi.network.newNetwork.NetworkConstant
import tr.gov.dorvonia.weatherapi.network.newNetwork.RetfrofitNetwork

interface WeatherService {
    /**
     * The path is resolved against the Retrofit base URL.
     */
    @GET("ceptrafik/weather")

    fun getWeather()
            : Call<ArrayList<WeatherDTO>>

    companion object {
        // This lets WeatherService() be called like a constructor; each call overwrites
        // NetworkConstant.myretrofit with the new instance.
        operator fun invoke(): WeatherService {
            return RetfrofitNetwork.getIBBService().also {
                NetworkConstant.myretrofit = it
            }.create(WeatherService::class.java)
        }
    }
}
