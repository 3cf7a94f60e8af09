/*
 * Declares two Retrofit POSTs to the SaveSession Login and Logout paths, each taking caller-built
 * headers and a request body, plus a factory that builds them on the same getTkmService instance
 * that TrafficService uses.
 */
package tr.gov.dorvonia.trafficapi.services

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import tr.gov.dorvonia.trafficapi.network.NetworkConstant
import tr.gov.dorvonia.trafficapi.network.RetrofitNetwork
import tr.gov.dorvonia.trafficapi.usersesion.request.UserSessionRequest
import tr.gov.dorvonia.trafficapi.usersesion.request.UserUpdateSessionRequest
import tr.gov.dorvonia.trafficapi.usersesion.response.UserSessionResponse

interface UserSessionServis {

    @POST("web/api/Mobile/v1/SaveSession/Login")
    fun postStartUserSession(
        @HeaderMap headers: Map<String, String>,
        @Body userSessionRequest: UserSessionRequest
    ): Call<UserSessionResponse>


    @POST("web/api/Mobile/v1/SaveSession/Logout")
    fun postUpdateUserSession(
            @HeaderMap headers: Map<String, String>,
            @Body userUpdateSessionRequest: UserUpdateSessionRequest
    ): Call<Any>

    companion object {

        operator fun invoke(): UserSessionServis {
            val retrofit = RetrofitNetwork.getTkmService()

            // Shares NetworkConstant.myRetrofitTKM with TrafficService and IsbikeAllService, so
            // whichever factory ran most recently decides its value.
            NetworkConstant.myRetrofitTKM = retrofit

            return retrofit.create(UserSessionServis::class.java)
        }

    }
}
