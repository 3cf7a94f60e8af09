/*
 * Serves bike-station data for the map screen from TrafficAPI: getIsbikeDetail returns a layer
 * model synchronously, the favourite methods pass DTOs through, and getIsbikeDetailService starts
 * a service query whose answer arrives asynchronously. The init subscription wraps each service
 * DTO in an IsbikeServiceModel and publishes only those with a non-zero guid to isbikeLiveData.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.model.FavoriteIsbikeModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsbikeLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsbikeServiceModel
import tr.gov.dorvonia.trafficapi.isbike.request.IsbikeDetailRequest
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

class IsbikeViewModel : ViewModel() {

    private val trafficAPI = TrafficAPI()
    var isbikeLiveData: MutableLiveData<IsbikeServiceModel>? = MutableLiveData()

    init {

        // doOnError only logs a stream error; it does not recover, so the error still travels on
        // to the subscriber.
        trafficAPI.observeIsbikeDetail()
            .doOnError {
                Log.d("Error - ", "Something went wrong")
            }.subscribe { isbikeServiceDTO ->
                val isbikeDetailServiceModel = IsbikeServiceModel(isbikeServiceDTO!!)

                // A zero guid marks an empty or failed response
                if (isbikeDetailServiceModel.isbikeGuid == 0) {
                    // Skipping the update leaves isbikeLiveData on its previous value, so
                    // observers get no signal that this request produced nothing.
                    Log.d("Error - ", "Something went wrong")
                } else {
                    isbikeLiveData!!.value = isbikeDetailServiceModel
                }
            }


    }


    fun getIsbikeDetail(
        context: Context,
        id: Int
    ): IsbikeLayerModel {
        val isbikeDetailDTO = trafficAPI.getIsbikeDetail(context, id)
        val isbikeLayerModel = IsbikeLayerModel(isbikeDetailDTO)
        return isbikeLayerModel
    }

    /**
     * Returns nothing; a result shows up in isbikeLiveData only when its guid is non-zero.
     */
    fun getIsbikeDetailService(context: Context, isbikeDetailRequest: IsbikeDetailRequest) {
        trafficAPI.getIsbikeDetailService(context, isbikeDetailRequest)
    }

    fun updateIsbikeFavourite(context: Context, isbikeLayerModel: IsbikeLayerModel) {
        trafficAPI.updateIsbikeFavourite(context, isbikeLayerModel.isbikeLayerDTO)
    }

    fun insertIsbikeFavourite(
        context: Context,
        favoriteIsbikeModel: FavoriteIsbikeModel
    ) {
        trafficAPI.insertIsbikeFavourite(context, favoriteIsbikeModel.favoriteIsbikeLayerDTO)

    }


    fun deleteIsbikeFavourite(context: Context, deleteIsbikeId: Int) {
        trafficAPI.deleteIsbikeFavourite(context, deleteIsbikeId)

    }

}
