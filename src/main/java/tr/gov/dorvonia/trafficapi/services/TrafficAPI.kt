/*
 * Gives the app one entry point to its traffic and city-service data by holding one repository
 * object per feature and forwarding every call to the matching one, arguments unchanged. Calls
 * come in a few shapes. The observe methods hand back a repository's RxJava Observable. Most get
 * and post methods return Unit, so their output never comes back from the call itself. A few
 * methods, some of them suspend functions, return a value directly or hand back LiveData. Each
 * feature's fetch and observe methods reach the same repository field, and the class adds no
 * state, checks or ordering of its own.
 */
package tr.gov.dorvonia.trafficapi.services

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.esri.arcgisruntime.geometry.Point

import io.reactivex.Observable

import java.io.IOException
import java.util.ArrayList

import tr.gov.dorvonia.trafficapi.announcements.dto.AnnouncementsDTO
import tr.gov.dorvonia.trafficapi.announcements.repository.AnnouncementsRepository
import tr.gov.dorvonia.trafficapi.bridges.dto.BridgesDTO
import tr.gov.dorvonia.trafficapi.bridges.repository.BridgesRepository
import tr.gov.dorvonia.trafficapi.camera.dto.CameraLayerDTO
import tr.gov.dorvonia.trafficapi.camera.dto.CameraPicturesDTO
import tr.gov.dorvonia.trafficapi.camera.dto.FavoriteCameraLayerDTO
import tr.gov.dorvonia.trafficapi.camera.repository.CameraRepository
import tr.gov.dorvonia.trafficapi.chargingstation.dto.ChargingStationDTO
import tr.gov.dorvonia.trafficapi.chargingstation.repository.ChargingStationRepository
import tr.gov.dorvonia.trafficapi.havaist.dto.HavaIstLayerDTO
import tr.gov.dorvonia.trafficapi.havaist.repository.HavaIstRepository
import tr.gov.dorvonia.trafficapi.isbike.dto.FavoriteIsbikeLayerDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeLayerDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeServiceDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeStationResponse
import tr.gov.dorvonia.trafficapi.isbike.repository.IsbikeRepository
import tr.gov.dorvonia.trafficapi.isbike.request.IsbikeDetailRequest
import tr.gov.dorvonia.trafficapi.ispark.dto.FavoriteIsparkLayerDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkLayerDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkServiceDTO
import tr.gov.dorvonia.trafficapi.ispark.repository.IsparkRepository
import tr.gov.dorvonia.trafficapi.pharmacy.dto.PharmacyFormatXMLDTO
import tr.gov.dorvonia.trafficapi.pharmacy.repository.PharmacyRepository
import tr.gov.dorvonia.trafficapi.profile.repository.AndroidConfigurationRepository
import tr.gov.dorvonia.trafficapi.profile.repository.LocationSavedRepository
import tr.gov.dorvonia.trafficapi.profile.repository.SignUpRepository
import tr.gov.dorvonia.trafficapi.profile.request.AndroidConfigurationRequest
import tr.gov.dorvonia.trafficapi.profile.request.LocationSavedRequest
import tr.gov.dorvonia.trafficapi.profile.request.SignUpRequest
import tr.gov.dorvonia.trafficapi.profile.response.AndroidConfigurationResponse
import tr.gov.dorvonia.trafficapi.profile.response.SignUpResponse
import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionDTO
import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionResponse
import tr.gov.dorvonia.trafficapi.signalizedjunction.repository.SignalizedJunctionRepository
import tr.gov.dorvonia.trafficapi.signalizedjunction.request.JunctionInsertRequestBody
import tr.gov.dorvonia.trafficapi.token.TokenModelResponse
import tr.gov.dorvonia.trafficapi.token.TokenRepository
import tr.gov.dorvonia.trafficapi.token.TokenRequestModel
import tr.gov.dorvonia.trafficapi.trafficindex.dto.TrafficIndexDTO
import tr.gov.dorvonia.trafficapi.trafficindex.repository.TrafficIndexRepository
import tr.gov.dorvonia.trafficapi.usersesion.UserSessionRepository
import tr.gov.dorvonia.trafficapi.usersesion.request.UserSessionRequest
import tr.gov.dorvonia.trafficapi.usersesion.request.UserUpdateSessionRequest

/**
 * Its only fields are the repositories below, and each TrafficAPI instance builds its own set of
 * them when constructed.
 */
class TrafficAPI {

    /**
     * Each repository is created once, eagerly, at construction. The fields are public var, so a
     * caller can swap one out, and every later call through this class then goes to the
     * replacement, for both its fetch and its observe methods.
     */
    var tokenRepository = TokenRepository()
    var trafficIndexRepository= TrafficIndexRepository()
    var announcementsRepository= AnnouncementsRepository()
    var cameraRepository= CameraRepository()
    var isparkRepository= IsparkRepository()
    var havaistRepository= HavaIstRepository()
    var signalizedJunctionRepository= SignalizedJunctionRepository()
    var chargingStationRepository= ChargingStationRepository()
    /**
     * Named isbikeStationRepository although it holds an IsbikeRepository. All Isbike methods
     * below go through this one field, including the favourites and the SQLITE lookup.
     */
    var isbikeStationRepository= IsbikeRepository()
    var pharmacyRepository= PharmacyRepository()
    var bridgesRepository= BridgesRepository()
    var androidConfigurationRepository= AndroidConfigurationRepository()
    var signUpRepository= SignUpRepository()
    var locationSavedRepository= LocationSavedRepository()
    var userSessionRepository= UserSessionRepository()


    /**
     * Returned as is: this class neither subscribes nor sets schedulers, so threading is whatever
     * the repository's Observable already carries.
     */
    fun observePostAndGetToken(): Observable<TokenModelResponse> {
        return tokenRepository.observePostAndGetToken()
    }

    /**
     * Forwards to observeSignalizedJunction, a different name. Its fetch counterpart is
     * postSignalizedJunction, which uses the same repository field.
     */
    fun observePostSignalizedJunction(): Observable<SignalizedJunctionResponse> {
        return signalizedJunctionRepository.observeSignalizedJunction()
    }

    fun observeAnnouncements(): Observable<ArrayList<AnnouncementsDTO>> {
        return announcementsRepository.observeAnnouncements()
    }

    fun observeBridges(): Observable<ArrayList<BridgesDTO>> {
        return bridgesRepository.observeBridges()
    }

    fun observePharmacy(): Observable<PharmacyFormatXMLDTO> {
        return pharmacyRepository.observePharmacy()
    }

    fun observeTrafficIndex(): Observable<TrafficIndexDTO> {
        return trafficIndexRepository.observeTrafficIndex()
    }

    fun observeAllIspark(): Observable<ArrayList<IsparkLayerDTO>>{
        return isparkRepository.observeAllIspark()
    }

    fun observeIsparkDetail(): Observable<IsparkServiceDTO>{
        return isparkRepository.observeIsparkDetail()
    }

    /**
     * The type argument is nullable, so Kotlin subscribers must handle a null IsbikeServiceDTO.
     */
    fun observeIsbikeDetail(): Observable<IsbikeServiceDTO?>{
        return isbikeStationRepository.observeIsbikeDetail()
    }

    fun observeCameraDetail(): Observable<CameraLayerDTO>{
        return cameraRepository.observeCameraDetail()
    }

    fun observeCameraPicturesObject(): Observable<CameraPicturesDTO>{
        return cameraRepository.observeCameraPicturesObject()
    }

    fun observeAndroidConfiguration(): Observable<AndroidConfigurationResponse>{
        return androidConfigurationRepository.observeAndroidConfiguration()
    }

    fun observeSignUp(): Observable<SignUpResponse>{
        return signUpRepository.observeSignUp()
    }

    /**
     * Takes no context or token, unlike the other fetches. Its results are read through
     * observeTrafficIndex.
     */
    fun getTrafficIndex() {

        trafficIndexRepository.getTrafficIndex()
    }

    /**
     * Returns Unit, so the token does not come back from this call. observePostAndGetToken is the
     * method here that reads from the same tokenRepository.
     */
    fun postAndGetToken(context: Context,tokenRequestModel: TokenRequestModel){

        return tokenRepository.postAndGetToken(context,tokenRequestModel)
    }

    /**
     * Unlike postAndGetToken, this hands back the repository's MutableLiveData directly. Because
     * it is mutable, holders of it can set values as well as observe them.
     */
    fun postAndGetTokenRefresh(context: Context,tokenRequestModel: TokenRequestModel): MutableLiveData<TokenModelResponse> {

        return tokenRepository.postAndGetTokenRefresh(context,tokenRequestModel)
    }

    fun getAnnouncements(context:Context, myToken: String) {

        return announcementsRepository.getAnnouncements(context,myToken)
    }

    @Throws(IOException::class)
    fun getAnnouncementsTest(context:Context, myToken: String) : ArrayList<AnnouncementsDTO>{

        return announcementsRepository.getAnnouncementsTest(context,myToken)
    }

    /**
     * Returns its String synchronously and takes no token, unlike the announcement fetches above.
     */
    fun announcementsTimeDiffCalculate(context:Context, timeDiffValue: Int): String{

        return announcementsRepository.announcementsTimeDiffCalculate(context,timeDiffValue)
    }




    fun getBridges(context:Context, myToken: String){

        return bridgesRepository.getBridges(context, myToken)
    }



    fun getAllPharmacy(context:Context){

        return pharmacyRepository.getAllPharmacy(context)
    }

    /**
     * A suspend function, so it can only be called from a coroutine or another suspend function.
     * It resumes once the repository's getAllIspark does. The data is not returned here;
     * observeAllIspark reads the same isparkRepository.
     */
    suspend fun getAllIspark(context:Context, token: String) {

        return isparkRepository.getAllIspark(context,token)
    }

    fun observeAllCamera(): Observable<ArrayList<CameraLayerDTO>> {
        return cameraRepository.observeAllCamera()
    }

    /**
     * Same pattern as getAllIspark. The camera list is read through observeAllCamera on the shared
     * cameraRepository.
     */
    suspend fun getAllCamera(context:Context, token: String) {
        return cameraRepository.getAllCamera(context,token)
    }

    /**
     * Passes the body through unchanged. This repository's response type is exposed by
     * observePostSignalizedJunction, not by this call.
     */
    fun postSignalizedJunction(context:Context,myToken: String, junctionInsertRequestBody: JunctionInsertRequestBody) {
        return signalizedJunctionRepository.postSignalizedJunction(context,myToken,junctionInsertRequestBody)
    }

    /**
     * Returns a CameraLayerDTO directly from an id, with no token. Compare getCameraPictures,
     * which needs a token and returns nothing.
     */
    fun getCameraDetail(context:Context, id: Int): CameraLayerDTO {
        return cameraRepository.getCameraDetail(context, id)
    }

    fun getIsparkDetail(context:Context, id: Int): IsparkLayerDTO {
        return isparkRepository.getIsparkDetail(context, id)
    }

    /**
     * Both geometry lookups take an ArcGIS Point and return a list, which can hold more than one
     * camera for a single point. The SQLITE variant calls a separate repository method.
     */
    fun getCameraDetailGeometry(context:Context, point: Point): ArrayList<CameraLayerDTO>{
        return cameraRepository.getCameraDetailGeometry(context, point)
    }

    fun getCameraDetailGeometrySQLITE(context:Context, point: Point): ArrayList<CameraLayerDTO>{
        return cameraRepository.getCameraDetailGeometrySQLITE(context, point)
    }

    /**
     * Update takes a full CameraLayerDTO, insert takes a FavoriteCameraLayerDTO, and delete takes
     * only an id. Nothing here links the three, so keeping them consistent is left to the caller
     * and the repository.
     */
    fun updateCameraFavourite(context:Context,cameraLayerDTO: CameraLayerDTO) {
        return cameraRepository.updateCameraFavourite(context,cameraLayerDTO)
    }

    fun insertCameraFavourite(context:Context,favoriteCameraLayerDTO: FavoriteCameraLayerDTO) {
        return cameraRepository.insertCameraFavourite(context,favoriteCameraLayerDTO)
    }

    fun deleteCameraFavourite(context: Context, deleteCamereId: Int) {
        return cameraRepository.deleteCameraFavourite(context, deleteCamereId)
    }

    fun deleteIsparkFavourite(context: Context, deleteIsparkId: Int) {
        return isparkRepository.deleteIsparkFavourite(context, deleteIsparkId)
    }

    fun getIsbikeDetail(context: Context, id: Int): IsbikeLayerDTO {
        return isbikeStationRepository.getIsbikeDetail(context,id)
    }

    /**
     * The Int here is named deleteIsbikeGuid, while getIsbikeDetail calls its Int id and
     * getIsbikeDetailSQLITE calls it guid. All three pass a plain Int to isbikeStationRepository.
     */
    fun deleteIsbikeFavourite(context: Context, deleteIsbikeGuid: Int) {
        return isbikeStationRepository.deleteIsbikeFavourite(context, deleteIsbikeGuid)
    }

    /**
     * Returns Unit, unlike isCameraYourFavorite below, which answers a single id with a Boolean.
     */
    fun getAllCameraFavorite(context:Context) {
        return cameraRepository.getAllCameraFavorite(context)
    }

    fun isCameraYourFavorite(context:Context, id: Int): Boolean {
        return cameraRepository.isCameraYourFavorite(context,id)
    }

    fun getCameraPictures(context:Context, myToken: String, camId: Int) {
        return cameraRepository.getCameraPictures(context,myToken,camId)
    }

    /**
     * Returns nothing. The parkID goes to the repository, and observeIsparkDetail is the method
     * here that reads an IsparkServiceDTO from that same repository.
     */
    fun getIsparkDetailService(context:Context, parkID: Int) {
        return isparkRepository.getIsparkDetailService(context,parkID)
    }

    /**
     * Unlike the Ispark variant, this takes a request object rather than a bare id.
     * observeIsbikeDetail reads from the same repository.
     */
    fun getIsbikeDetailService(context:Context, isbikeDetailRequest: IsbikeDetailRequest) {
        return isbikeStationRepository.getIsbikeDetailService(context,isbikeDetailRequest)
    }

    fun getIsbikeDetailSQLITE(context: Context, guid: Int): IsbikeLayerDTO {
        return isbikeStationRepository.getIsbikeDetailSQLITE(context, guid)
    }

    fun updateIsparkFavourite(context: Context, isparkLayerDTO: IsparkLayerDTO) {
        return isparkRepository.updateIsparkFavourite(context,isparkLayerDTO)
    }

    /**
     * Forwards to insertIsparkFavorite, with the shorter spelling, so a search for the repository
     * method must use that form.
     */
    fun insertIsparkFavourite(context: Context, favoriteIsparkLayerDTO: FavoriteIsparkLayerDTO) {
        return isparkRepository.insertIsparkFavorite(context,favoriteIsparkLayerDTO)
    }

    fun getAllIsparkFavorite(context:Context) {
        return isparkRepository.getAllIsparkFavorite(context)
    }

    fun isIsparkYourFavorite(context:Context, id: Int): Boolean {
        return isparkRepository.isIsparkYourFavorite(context,id)
    }

    fun updateIsbikeFavourite(context: Context, isbikeLayerDTO: IsbikeLayerDTO) {
        return isbikeStationRepository.updateIsbikeFavourite(context,isbikeLayerDTO)
    }

    fun insertIsbikeFavourite(context: Context, favoriteIsbikeLayerDTO: FavoriteIsbikeLayerDTO) {
        return isbikeStationRepository.insertIsbikeFavourite(context,favoriteIsbikeLayerDTO)
    }

    fun getAllIsbikeFavorite(context:Context) {
        return isbikeStationRepository.getAllIsbikeFavorite(context)
    }

    fun isIsbikeYourFavorite(context:Context, id: Int): Boolean {
        return isbikeStationRepository.isIsbikeYourFavorite(context,id)
    }

    /**
     * Context, request and token come in that order here, while postSignalizedJunction puts the
     * token second. Arguments must match each method's own order.
     */
    fun postAndroidConfiguration(context: Context, androidConfigurationRequest: AndroidConfigurationRequest, token: String) {
        return androidConfigurationRepository.postAndroidConfiguration(context,androidConfigurationRequest, token)
    }

    fun postSignUp(context: Context, signUpRequest: SignUpRequest, token: String) {
        return signUpRepository.postSignUp(context,signUpRequest,token)
    }

    fun postLocationSaved(context: Context, locationSavedRequest: LocationSavedRequest,token: String) {
        return locationSavedRepository.postLocationSaved(context,locationSavedRequest,token)
    }

    /**
     * Maps to postStartUserSession. userUpdateSession below maps to postUpdateUserSession, so both
     * session calls go through the one userSessionRepository.
     */
    fun userStartSession(context: Context, userSessionRequest: UserSessionRequest,token: String) {
        return userSessionRepository.postStartUserSession(context,userSessionRequest,token)
    }

    fun userUpdateSession(context: Context, userUpdateSessionRequest: UserUpdateSessionRequest,token: String) {
        return userSessionRepository.postUpdateUserSession(context,userUpdateSessionRequest,token)
    }


    /**
     * Suspend fetch whose list is read through observeAllHavaIst on the same havaistRepository.
     */
    suspend fun getAllHavaIst(context:Context, token: String) {

        return havaistRepository.getAllHavaIst(context,token)
    }

    fun observeAllHavaIst(): Observable<ArrayList<HavaIstLayerDTO>> {
        return havaistRepository.observeAllHavaIst()
    }

    /**
     * Separate from postSignalizedJunction. This loads the full list that
     * observeAllSignalizedJunction reads, while the post sends one JunctionInsertRequestBody.
     */
    suspend fun getAllSignalizedJunction(context:Context, token: String) {
        return signalizedJunctionRepository.getAllSignalizedJunction(context,token)
    }

    fun observeAllSignalizedJunction(): Observable<ArrayList<SignalizedJunctionDTO>> {
        return signalizedJunctionRepository.observeAllSignalizedJunction()
    }

    suspend fun getAllChargingStation(context:Context, token: String) {
        return chargingStationRepository.getAllChargingStation(context,token)
    }

    fun observeAllChargingStation(): Observable<ArrayList<ChargingStationDTO>> {
        return chargingStationRepository.observeAllChargingStation()
    }

    /**
     * Unlike the other suspend fetches, this body has no return keyword; the result is Unit either
     * way.
     */
    suspend fun getAllIsbike(context:Context, token: String) {
        isbikeStationRepository.getAllIsbike(context,token)
    }

    /**
     * Forwards to observeAllIsbikeStation. It emits a nullable IsbikeStationResponse rather than
     * an ArrayList, unlike observeAllIspark and observeAllCamera.
     */
    fun observeAllIsbike(): Observable<IsbikeStationResponse?> {
        return isbikeStationRepository.observeAllIsbikeStation()
    }

}
