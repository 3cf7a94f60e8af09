/*
 * Fetches camera data from the traffic service, looks cameras up in a process-wide list, and
 * forwards favourite operations to the local database. getAllCamera must succeed first, because it
 * fills TrafficMapApi.cameraArrayList, which getCameraDetail and getCameraDetailGeometry read
 * directly. Network results reach callers through BehaviorSubjects exposed by the observe methods,
 * which hand each new subscriber the latest value. On success, getCameraPictures also copies its
 * result into TrafficMapApi. On a 401, it refreshes the token and calls itself again.
 */
package tr.gov.dorvonia.trafficapi.camera.repository

import android.content.Context
import android.util.Log
import com.esri.arcgisruntime.geometry.Point
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.camera.dto.CameraLayerDTO
import tr.gov.dorvonia.trafficapi.camera.dto.CameraPicturesDTO
import tr.gov.dorvonia.trafficapi.camera.dto.FavoriteCameraLayerDTO
import tr.gov.dorvonia.trafficapi.constant.TokenConstant
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi
import tr.gov.dorvonia.trafficapi.database.MDatabase
import tr.gov.dorvonia.trafficapi.services.TrafficAPI
import tr.gov.dorvonia.trafficapi.services.TrafficService
import tr.gov.dorvonia.trafficapi.token.TokenRequestModel

class CameraRepository(){
    /**
     * Latest full camera list; only getAllCamera writes to it.
     */
    val cameraLayerDTOArrayList = BehaviorSubject.create<ArrayList<CameraLayerDTO>>()
    /**
     * Local copy of the last non-null list from getAllCamera; it starts empty.
     */
    var cameraArrayList: java.util.ArrayList<CameraLayerDTO> = java.util.ArrayList()
    fun observeAllCamera(): Observable<ArrayList<CameraLayerDTO>> {
        return cameraLayerDTOArrayList
    }
    /**
     * Exposed through observeCameraDetail, but no method here emits to it.
     */
    var cameraDetailObject = BehaviorSubject.create<CameraLayerDTO>()
    fun observeCameraDetail(): Observable<CameraLayerDTO> {
        return cameraDetailObject
    }
    /**
     * Receives each successful getCameraPictures body.
     */
    var cameraPicturesObject = BehaviorSubject.create<CameraPicturesDTO>()
    fun observeCameraPicturesObject(): Observable<CameraPicturesDTO> {
        return cameraPicturesObject
    }
    /**
     * Scans the whole shared list without stopping, so with duplicate IDs the last match wins. It
     * throws NullPointerException if the list was never loaded or no ID matches, for example id 7
     * against IDs 3 and 5.
     */
    fun getCameraDetail(context: Context, id: Int): CameraLayerDTO {
        var cameraDetailObject: CameraLayerDTO? = null
        for(i in 0 until TrafficMapApi.cameraArrayList!!.size){
            if (id == TrafficMapApi.cameraArrayList!![i].ID) {
                cameraDetailObject = TrafficMapApi.cameraArrayList!![i]
            }
        }
        return cameraDetailObject!!
    }
    /**
     * Collects every camera whose parsed coordinates exactly equal the point's x and y. A point at
     * 29.0, 41.0 matches a camera with XCoord "29" and YCoord "41", but not one that is off by any
     * fraction.
     */
    fun getCameraDetailGeometry(context: Context, point: Point): ArrayList<CameraLayerDTO> {
        val cameraDetailList: java.util.ArrayList<CameraLayerDTO> = java.util.ArrayList()
        for(i in 0 until TrafficMapApi.cameraArrayList!!.size){
            if(point.x == TrafficMapApi.cameraArrayList!![i].XCoord.toDouble()){
                if(point.y == TrafficMapApi.cameraArrayList!![i].YCoord.toDouble()){
                    cameraDetailList.add((TrafficMapApi.cameraArrayList!![i]))
                }
            }
        }
        return cameraDetailList
    }
    /**
     * Same coordinate lookup, but answered by the database rather than the in-memory list.
     */
    fun getCameraDetailGeometrySQLITE(context: Context, point: Point): ArrayList<CameraLayerDTO> {
        return MDatabase().getDatabase(context).getCameraDetailGeometrySQLITE(context, point)
    }
    fun updateCameraFavourite(context: Context, cameraLayerDTO: CameraLayerDTO){
        MDatabase().getDatabase(context).updateCameraFavourite(cameraLayerDTO)
    }
    fun insertCameraFavourite(context: Context, favoriteCameraLayerDTO: FavoriteCameraLayerDTO){
        MDatabase().getDatabaseFavorite(context).insertCameraFavourite(favoriteCameraLayerDTO)
    }
    fun deleteCameraFavourite(context: Context, deleteFavoriteId: Int){
        MDatabase().getDatabaseFavorite(context).deleteCameraFavourite(deleteFavoriteId)
    }
    /**
     * Returns Unit, so whatever the database call produces is not passed back to the caller.
     */
    fun getAllCameraFavorite(context: Context){
        return MDatabase().getDatabaseFavorite(context).getAllCameraFavorite(context)
    }
    fun isCameraYourFavorite(context: Context, id:Int): Boolean {
        return MDatabase().getDatabaseFavorite(context).isCameraYourFavorite(context, id)
    }

    /**
     * Sends the request asynchronously; the result arrives in the callback, not as a return value,
     * so callers read it through observeCameraPicturesObject.
     */
    fun getCameraPictures(context: Context, myToken: String, camId: Int) {
        try {
            TrafficService().getCameraPictures("Bearer " + myToken, camId).enqueue(object : Callback<CameraPicturesDTO> {
                override fun onFailure(call: Call<CameraPicturesDTO>, t: Throwable) {
                    Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                }
                override fun onResponse(call: Call<CameraPicturesDTO>, response: Response<CameraPicturesDTO>) {
                    try {
                        // Responses that are neither successful nor 401 are dropped without a log
                        // entry.
                        if (response.isSuccessful) {
                            cameraPicturesObject!!.onNext(response.body())
                            // Keeps a shared copy for code that reads TrafficMapApi instead of
                            // subscribing.
                            TrafficMapApi.cameraPicturesObject = response.body()
                        } else if (response.code() == 401) {
                            // Refresh the token, then retry the request with it
                            val tokenModelRequest = TokenRequestModel(
                                "password", "YOUR_USERNAME", "YOUR_PASSWORD"
                            )
                            val refreshedToken = TrafficAPI().postAndGetTokenRefresh(context, tokenModelRequest)
                            // Each value the refresh result emits stores its access token globally
                            // and re-runs this method with that token.
                            refreshedToken.observeForever {
                                TokenConstant.token = it.access_token
                                getCameraPictures(context, TokenConstant.token, camId)
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                    }
                }
            })
        } catch (e: Exception) {
            Log.d("Error - ", context.getString(R.string.somethingWentWrong))
        }
    }
    /**
     * Suspends until the response arrives, so it must run in a coroutine. On success with a
     * non-null body, it updates the subject, the local list and the shared list, in that order.
     */
    suspend fun getAllCamera(context: Context, myToken: String) {
        try {
            val result = TrafficService().getAllCamera("Bearer " + myToken)
            if (result.isSuccessful) {
                val cameraList = result.body()
                // A successful response with no body leaves all three lists unchanged and logs
                // nothing.
                if(cameraList != null){
                    cameraLayerDTOArrayList.onNext(cameraList)
                    cameraArrayList = cameraList
                    TrafficMapApi.cameraArrayList = cameraArrayList
                }
            }else {
                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
            }
        } catch (e: Exception) {
            // Network and parsing errors arrive here as exceptions and are only logged.
            Log.d("Error - ", context.getString(R.string.somethingWentWrong))
        }
    }
}
