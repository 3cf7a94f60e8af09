package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.trafficapi.services.TrafficAPI

/**
 * Reads the favourite Isbike entries from the local favourites database, on the calling thread.
 */
class FavoriteIsbikeViewModel : ViewModel() {
    private val trafficAPI = TrafficAPI()

    /**
     * Fills TrafficMapApi.favoriteIsbikeArrayList before it returns.
     */
    fun getAllIsbikeFavorite(context: Context) {
        trafficAPI.getAllIsbikeFavorite(context)
    }

    fun isIsbikeYourFavorite(context: Context, id: Int): Boolean {
        return trafficAPI.isIsbikeYourFavorite(context, id)
    }
}
