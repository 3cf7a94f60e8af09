/*
 * Defines a Retrofit POST that sends an IsbikeDetailRequest body with caller-built headers, and a
 * factory whose Retrofit instance is also kept in NetworkConstant.myRetrofitIsbike.
 */
package tr.gov.dorvonia.trafficapi.services

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeServiceDTO
import tr.gov.dorvonia.trafficapi.isbike.request.IsbikeDetailRequest
import tr.gov.dorvonia.trafficapi.network.NetworkConstant
import tr.gov.dorvonia.trafficapi.network.RetrofitNetwork

interface IsbikeService {

    /**
     * Returns an unstarted Call that the caller runs with execute() or enqueue(), and each Call
     * object can run only once.
     */
    @POST("DebtApi/bike/GetStationStatus")
    fun postIsbikeDetail(
        @HeaderMap headers: Map<String, String>,
        @Body isbikeDetailRequest: IsbikeDetailRequest
    ): Call<IsbikeServiceDTO>

    companion object {

        operator fun invoke(): IsbikeService {
            val retrofit = RetrofitNetwork.getIsbikeService()

            NetworkConstant.myRetrofitIsbike = retrofit

            return retrofit.create(IsbikeService::class.java)
        }

    }
}
