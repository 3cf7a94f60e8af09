/*
 * Declares the Retrofit endpoint that posts a feedback report as form-encoded fields with an
 * Authorization header, and a factory that lets callers write NotificationApi() to get a proxy.
 * Each factory call builds a fresh Retrofit through RetrofitNetwork and stores it in
 * NetworkConstant before creating the proxy.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.services

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.model.NotificationResultModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.network.NetworkConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.network.RetrofitNetwork

interface NotificationApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment in the base URL.
     */
    @FormUrlEncoded
    @POST("/web/api/MobileExtensions/v1/InsertFeedback")
    fun postNotification(
        @Header("Authorization") token: String,
        @Field("FeedbackType") feedbackType: Int,
        @Field("Description") description: String,
        @Field("XCoord") xCoord: String,
        @Field("YCoord") yCoord: String,
        @Field("MobileUserId") mobileUserId: Int,
        @Field("MobileUserType") mobileUserType: Int
    ): Call<NotificationResultModel>


    companion object {
        operator fun invoke(): NotificationApi {
            return RetrofitNetwork.getTkmService()
                .also { NetworkConstant.myretrofit = it }
                .create(NotificationApi::class.java)
        }
    }
}
