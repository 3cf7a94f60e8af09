/*
 * Serves car-park data for the map screen from TrafficAPI: getIsparkDetail returns a layer model
 * synchronously, the favourite methods pass DTOs through, and getIsparkDetailService requests live
 * park details by parkID. Replies come through the init subscription, which publishes to
 * isparkDetailLiveData only those with a non-zero parkID.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.model.FavoriteIsparkModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsparkLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsparkServiceModel
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

class IsparkViewModel : ViewModel() {

    private val trafficAPI = TrafficAPI()
    var isparkDetailLiveData: MutableLiveData<IsparkServiceModel>? = MutableLiveData()


    init {

        trafficAPI.observeIsparkDetail().doOnError {
            Log.d("Hata", "Something went wrong")
        }.subscribe { isparkServiceDTO ->
            val isparkServiceModel = IsparkServiceModel(isparkServiceDTO!!)

            // A zero park id marks an empty or failed response
            if (isparkServiceDTO.parkID == 0) {
                // Observers keep the previous park details and get no notice of the empty reply.
                Log.d("Error - ", "Something went wrong")
            } else {
                isparkDetailLiveData!!.value =
                    isparkServiceModel
            }
        }

    }

    fun getIsparkDetail(context: Context, id: Int): IsparkLayerModel {
        val isparkDetailDTO = trafficAPI.getIsparkDetail(context, id)
        val isparkLayerModel = IsparkLayerModel(isparkDetailDTO)
        return isparkLayerModel

    }

    /**
     * Returns nothing; observe isparkDetailLiveData for the answer.
     */
    fun getIsparkDetailService(context: Context, parkID: Int) {
        trafficAPI.getIsparkDetailService(context, parkID)

    }

    fun updateIsparkFavourite(context: Context, isparkLayerModel: IsparkLayerModel) {
        trafficAPI.updateIsparkFavourite(context, isparkLayerModel.isparkLayerDTO)

    }

    fun insertIsparkFavourite(
        context: Context,
        favoriteIsparkModel: FavoriteIsparkModel
    ) {
        trafficAPI.insertIsparkFavourite(context, favoriteIsparkModel.favoriteIsparkLayerDTO)

    }

    fun deleteIsparkFavourite(context: Context, deleteIsparkId: Int) {
        trafficAPI.deleteIsparkFavourite(context, deleteIsparkId)

    }

}
