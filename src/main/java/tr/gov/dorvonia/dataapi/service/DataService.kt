/*
 * Declares five Retrofit endpoints under MobileExtensions/v1, and each one sends the caller's
 * token in the Authorization header. Each method returns an unstarted Call, so the caller must
 * execute or enqueue it to send anything. The companion invoke lets code write DataService() to
 * get an implementation from RetrofitNetwork.tkmService. The base URL and JSON conversion
 * therefore come from that shared Retrofit instance.
 */
package tr.gov.dorvonia.dataapi.service

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import tr.gov.dorvonia.dataapi.dto.ChangeIconListDTO
import tr.gov.dorvonia.dataapi.dto.DeleteUserDTO
import tr.gov.dorvonia.dataapi.dto.SaveAppListDTO
import tr.gov.dorvonia.dataapi.dto.SaveLocationDTO
import tr.gov.dorvonia.dataapi.dto.SaveUserDTO
import tr.gov.dorvonia.dataapi.network.RetrofitNetwork
import tr.gov.dorvonia.dataapi.request.DeleteUserRequest
import tr.gov.dorvonia.dataapi.request.SaveAppListRequest
import tr.gov.dorvonia.dataapi.request.SaveLocationRequest
import tr.gov.dorvonia.dataapi.request.SaveUserRequest

interface DataService {
    @POST("web/api/MobileExtensions/v1/SaveUser")
    fun postSaveUser(@Header("Authorization") token: String, @Body saveUserRequest: SaveUserRequest): Call<SaveUserDTO>

    /**
     * A bodiless GET, answered with a list of icon entries.
     */
    @GET("web/api/MobileExtensions/v1/ActiveIcon")
    fun getChangeIcon(@Header("Authorization") token: String): Call<ArrayList<ChangeIconListDTO>>

    @POST("web/api/MobileExtensions/v1/SaveAndroidUserAppList")
    fun postSaveAppList(@Header("Authorization") token: String, @Body saveAppListRequest: SaveAppListRequest): Call<SaveAppListDTO>

    @POST("web/api/MobileExtensions/v1/SaveLocation")
    fun postSaveLocation(@Header("Authorization") token: String, @Body signUpRequest: SaveLocationRequest): Call<SaveLocationDTO>

    @POST("web/api/MobileExtensions/v1/DetailedUsersInformationDelete")
    fun postUserDelete(@Header("Authorization") token: String, @Body deleteRequest: DeleteUserRequest?): Call<DeleteUserDTO>

    companion object {
        operator fun invoke(): DataService {
            return RetrofitNetwork.tkmService.create(DataService::class.java)
        }
    }
}
