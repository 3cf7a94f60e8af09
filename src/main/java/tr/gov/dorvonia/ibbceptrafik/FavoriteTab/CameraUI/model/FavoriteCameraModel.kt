/*
 * Wraps a favourite camera record for the list. Its id and name are copied into fields at
 * construction, so later changes to the DTO's fields do not show here.
 */
package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.model

import tr.gov.dorvonia.trafficapi.camera.dto.FavoriteCameraLayerDTO

class FavoriteCameraModel(favoriteCameraLayerDTO: FavoriteCameraLayerDTO) {
    var favoriteCameraLayerDTO = favoriteCameraLayerDTO

    var favorite_ID: Int = favoriteCameraLayerDTO.favori_ID
    var favorite_Name: String = favoriteCameraLayerDTO.favori_Name
}
