/*
 * Defines two Retrofit POSTs, one listing all parking layers and one fetching details for a
 * request body, plus a factory that stores its Retrofit instance in
 * NetworkConstant.myRetrofitIspark.
 */
package tr.gov.dorvonia.trafficapi.services

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkDetailBodyRequest
import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkLayerDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkServiceDTO
import tr.gov.dorvonia.trafficapi.network.NetworkConstant
import tr.gov.dorvonia.trafficapi.network.RetrofitNetwork

interface IsparkService {

    /**
     * Because this is a suspend function returning Response, HTTP error codes come back as a
     * Response to check with isSuccessful instead of being thrown.
     */
    @POST("Operations/Getparks")
    suspend fun getAllIspark(): Response<ArrayList<IsparkLayerDTO>>

    @POST("Operations/Getparksdetails")
    fun getIsparkDetail(
        @Body isparkDetailBody: IsparkDetailBodyRequest
    ): Call<ArrayList<IsparkServiceDTO>>

    companion object {

        operator fun invoke(): IsparkService {
            val retrofit = RetrofitNetwork.getIsparkService()

            NetworkConstant.myRetrofitIspark = retrofit

            return retrofit.create(IsparkService::class.java)
        }

    }
}
