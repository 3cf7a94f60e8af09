/*
 * Declares the endpoints served by the Retrofit instance from RetrofitNetwork.getTkmService: a
 * form-encoded token request, posts for configuration, location, sign-up and junction failures,
 * and reads for charging stations, bridges, announcements, traffic indexes, HavaIst stations,
 * cameras and junctions. Most reads take the token as a raw Authorization header value, which
 * Retrofit sends unchanged, so the caller supplies any scheme prefix. The posts take a header map
 * instead. Suspend methods return Response objects, and the others return Call objects that the
 * caller must execute or enqueue.
 */
package tr.gov.dorvonia.trafficapi.services

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tr.gov.dorvonia.trafficapi.announcements.dto.AnnouncementsDTO
import tr.gov.dorvonia.trafficapi.bridges.dto.BridgesDTO
import tr.gov.dorvonia.trafficapi.camera.dto.CameraLayerDTO
import tr.gov.dorvonia.trafficapi.camera.dto.CameraPicturesDTO
import tr.gov.dorvonia.trafficapi.chargingstation.dto.ChargingStationDTO
import tr.gov.dorvonia.trafficapi.havaist.dto.HavaIstLayerDTO
import tr.gov.dorvonia.trafficapi.network.NetworkConstant
import tr.gov.dorvonia.trafficapi.network.RetrofitNetwork
import tr.gov.dorvonia.trafficapi.profile.request.AndroidConfigurationRequest
import tr.gov.dorvonia.trafficapi.profile.request.LocationSavedRequest
import tr.gov.dorvonia.trafficapi.profile.request.SignUpRequest
import tr.gov.dorvonia.trafficapi.profile.response.AndroidConfigurationResponse
import tr.gov.dorvonia.trafficapi.profile.response.LocationSavedResponse
import tr.gov.dorvonia.trafficapi.profile.response.SignUpResponse
import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionDTO
import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionResponse
import tr.gov.dorvonia.trafficapi.signalizedjunction.request.JunctionInsertRequestBody
import tr.gov.dorvonia.trafficapi.token.TokenModelResponse
import tr.gov.dorvonia.trafficapi.trafficindex.dto.TrafficIndexDTO
import tr.gov.dorvonia.trafficapi.trafficindex.dto.TrafficLargeIndexDTO

interface TrafficService {

    @FormUrlEncoded
    @POST("web/token")
    fun postAndGetToken(
        @Field("grant_type") grant_type: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Call<TokenModelResponse>


    /**
     * Each map entry becomes one request header. There is no separate Authorization parameter
     * here, so any token has to be put in the map.
     */
    @POST("web/api/Mobile/v1/AndroidConfiguration")
    fun postAndroidConfiguration(
        @HeaderMap headers: Map<String, String>,
        @Body androidConfigurationRequest: AndroidConfigurationRequest
    ): Call<AndroidConfigurationResponse>

    @POST("web/api/Mobile/v1/AndroidLoc")
    fun postLocationSaved(
        @HeaderMap headers: Map<String, String>,
        @Body locationSavedRequest: LocationSavedRequest
    ): Call<LocationSavedResponse>

    @POST("web/api/MobileExtensions/v1/DetailedUsersInformationInsert")
    fun postSignUp(
            @HeaderMap headers: Map<String, String>,
            @Body signUpRequest: SignUpRequest
    ): Call<SignUpResponse>


    /**
     * A non-2xx reply does not throw here, because the Response carries the code and errorBody,
     * but network failures still throw from the suspend call.
     */
    @GET("web/api/CepTrafik/ElectChargeStations/v1/ElectChargeStations")
    suspend fun getAllChargingStation(@Header("Authorization") token: String): Response<ArrayList<ChargingStationDTO>>


    @GET("web/api/VmsData/v1/BridgesStatusForMobile")
    fun getBridges(@Header("Authorization") token: String): Call<ArrayList<BridgesDTO>>

    @GET("web/api/Announcement/v1/Current")
    fun getAnnouncements(@Header("Authorization") token: String): Call<ArrayList<AnnouncementsDTO>>

    /**
     * Hits the same path with the same header as getAnnouncements, so both calls yield the same
     * kind of result.
     */
    @GET("web/api/Announcement/v1/Current")
    fun getAnnouncementsTest(@Header("Authorization") token: String): Call<ArrayList<AnnouncementsDTO>>

    /**
     * This method and getTrafficLargeIndex take no token parameter, so this interface adds no
     * Authorization header to them.
     */
    @GET("web/api/TrafficData/v1/TrafficIndex")
    fun getTrafficIndex(): Call<TrafficIndexDTO>

    @GET("web/api/TrafficData/v1/TrafficIndex_Sc1_Cont")
    fun getTrafficLargeIndex(): Call<TrafficLargeIndexDTO>

    @GET("web/api/CepTrafik/HavaIstStations/v1/HavaIstStations")
    suspend fun getAllHavaIst(@Header("Authorization") token: String): Response<ArrayList<HavaIstLayerDTO>>

    @GET("web/api/Camera/v1/All")
    suspend fun getAllCamera(@Header("Authorization") token: String): Response<ArrayList<CameraLayerDTO>>

    /**
     * Retrofit substitutes camId into {camId}, so camId 42 requests
     * web/api/Camera/v1/GetCamera/42.
     */
    @GET("web/api/Camera/v1/GetCamera/{camId}")
    fun getCameraPictures(
        @Header("Authorization") token: String,
        @Path("camId") camId: Int
    ): Call<CameraPicturesDTO>


    @POST("web/api/Junction/v1/InsertFailure")
    fun postSignalizedJunction(
            @HeaderMap headers: Map<String, String>,
            @Body requestJunctionBody: JunctionInsertRequestBody
    ): Call<SignalizedJunctionResponse>

    @GET("web/api/CepTrafik/Junction/v1/All")
    suspend fun getAllSignalizedJunction(@Header("Authorization") token: String): Response<ArrayList<SignalizedJunctionDTO>>

    companion object {

        // Each TrafficService() call runs this method and creates a new proxy through
        // retrofit.create.
        operator fun invoke(): TrafficService {
            // Writes the same NetworkConstant.myRetrofitTKM field as UserSessionServis and
            // IsbikeAllService, so the field holds the last instance built by any of them.
            val retrofit = RetrofitNetwork.getTkmService()

            NetworkConstant.myRetrofitTKM = retrofit

            return retrofit.create(
                TrafficService::class.java
            )
        }

    }
}
