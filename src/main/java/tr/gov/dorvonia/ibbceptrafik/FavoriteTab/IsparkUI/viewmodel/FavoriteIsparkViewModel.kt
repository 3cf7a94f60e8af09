package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.trafficapi.services.TrafficAPI

/**
 * Reads the favourite Ispark entries from the local favourites database, on the calling thread.
 */
class FavoriteIsparkViewModel : ViewModel() {
    private val trafficAPI = TrafficAPI()

    /**
     * Fills TrafficMapApi.favoriteIsparkArrayList before it returns.
     */
    fun getAllIsparkFavorite(context: Context) {
        trafficAPI.getAllIsparkFavorite(context)
    }

    fun isIsparkYourFavorite(context: Context, id: Int): Boolean {
        return trafficAPI.isIsparkYourFavorite(context, id)
    }
}
