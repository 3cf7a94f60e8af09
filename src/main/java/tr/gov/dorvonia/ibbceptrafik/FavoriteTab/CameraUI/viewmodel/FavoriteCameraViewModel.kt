package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.trafficapi.services.TrafficAPI

/**
 * Reads the favourite Camera entries from the local favourites database, on the calling thread.
 */
class FavoriteCameraViewModel : ViewModel() {
    private val trafficAPI = TrafficAPI()

    /**
     * Fills TrafficMapApi.favoriteCameraArrayList before it returns.
     */
    fun getAllCameraFavorite(context: Context) {
        trafficAPI.getAllCameraFavorite(context)
    }

    fun isCameraYourFavorite(context: Context, id: Int): Boolean {
        return trafficAPI.isCameraYourFavorite(context, id)
    }
}
