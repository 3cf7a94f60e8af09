/*
 * Defines a Retrofit endpoint that reads every station's status with a caller-supplied
 * Authorization header, plus a factory that creates its implementation.
 */
package tr.gov.dorvonia.trafficapi.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeStationResponse
import tr.gov.dorvonia.trafficapi.network.NetworkConstant
import tr.gov.dorvonia.trafficapi.network.RetrofitNetwork

interface IsbikeAllService {

    @GET("ispark-bike/GetAllStationStatus")
    suspend fun getAllIsbike(@Header("Authorization") token: String): Response<IsbikeStationResponse>

    companion object {
        operator fun invoke(): IsbikeAllService {
            val retrofit = RetrofitNetwork.getIsbikeAllService()

            // TrafficService and UserSessionServis write this same field, so it holds whichever
            // instance was built last.
            NetworkConstant.myRetrofitTKM = retrofit

            return retrofit.create(IsbikeAllService::class.java)
        }
    }


}
