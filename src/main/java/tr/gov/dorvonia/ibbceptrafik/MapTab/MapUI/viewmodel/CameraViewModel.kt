/*
 * Bridges the map screen to TrafficAPI for traffic cameras: it reads camera details directly,
 * forwards favourite changes, and requests camera pictures. Pictures arrive asynchronously:
 * getCameraPictures starts the request, and the subscription opened in init wraps each emitted DTO
 * in a CameraPicturesModel and publishes it through cameraPicturesLiveData for observers.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.esri.arcgisruntime.geometry.Point

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.model.FavoriteCameraModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.CameraLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.CameraPicturesModel
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

class CameraViewModel : ViewModel() {

    private val trafficAPI = TrafficAPI()
    var cameraPicturesLiveData: MutableLiveData<CameraPicturesModel>? = MutableLiveData()

    init {

        // Assigning value uses the LiveData setValue, which must run on the main thread, so
        // emissions have to arrive there; a null DTO throws at the !! operator.
        trafficAPI.observeCameraPicturesObject().subscribe { cameraPicturesDTO ->
            val cameraPicturesModel = CameraPicturesModel(cameraPicturesDTO!!)
            cameraPicturesLiveData!!.value = cameraPicturesModel
        }

    }

    /**
     * Returns nothing; the pictures reach callers only through cameraPicturesLiveData.
     */
    fun getCameraPictures(context: Context, myToken : String, camId : Int) {
        trafficAPI.getCameraPictures(context, myToken, camId)
    }

    fun getCameraDetail(context: Context, id: Int): CameraLayerModel {
        val cameraLayerModel = trafficAPI.getCameraDetail(context, id)
        val cameraDetailModel = CameraLayerModel(cameraLayerModel)
        return cameraDetailModel
    }

    fun getCameraDetailGeometry(
        context: Context,
        point: Point
    ) : ArrayList<CameraLayerModel>{
        val cameraLayerModel =  trafficAPI.getCameraDetailGeometry(context, point)
        val list = arrayListOf<CameraLayerModel>()


        // Keeps order and count: three DTOs give three models in the same order, and an empty
        // result gives an empty list.
        cameraLayerModel.indices.forEach {
            val cameraDetailGeometry = CameraLayerModel(cameraLayerModel[it])
            list.addAll(listOf(cameraDetailGeometry))
        }

        return list
    }

    fun updateCameraFavourite(context: Context, cameraLayerModel: CameraLayerModel) {
         trafficAPI.updateCameraFavourite(context, cameraLayerModel.cameraLayerDTO)
    }

    fun insertCameraFavourite(
        context: Context,
        favoriteCameraModel: FavoriteCameraModel
    ) {
         trafficAPI.insertCameraFavourite(context, favoriteCameraModel.favoriteCameraLayerDTO)

    }


    fun deleteCameraFavourite(context: Context, deleteCamereId: Int) {
         trafficAPI.deleteCameraFavourite(context, deleteCamereId)

    }

}
