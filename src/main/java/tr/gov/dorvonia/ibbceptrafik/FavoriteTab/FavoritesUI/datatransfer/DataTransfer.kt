package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.FavoritesUI.datatransfer

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.model.FavoriteCameraModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.model.FavoriteIsbikeModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.model.FavoriteIsparkModel

/**
 * Implemented by the activity hosting the favourite lists: a tapped favourite is handed over to
 * be opened on the map.
 */
interface DataTransfer {
    fun dataTransferCamera(favoriteCameraModel: FavoriteCameraModel)
    fun dataTransferIsbike(favoriteIsbikeModel: FavoriteIsbikeModel)
    fun dataTransferIspark(favoriteIsparkModel: FavoriteIsparkModel)
}
