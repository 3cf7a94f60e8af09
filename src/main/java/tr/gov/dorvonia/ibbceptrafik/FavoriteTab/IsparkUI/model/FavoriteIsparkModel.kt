/*
 * Wraps one favourite Ispark entry; the park id and name are copied from the DTO at construction
 * and do not follow later changes to it.
 */
package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.model

import tr.gov.dorvonia.trafficapi.ispark.dto.FavoriteIsparkLayerDTO

class FavoriteIsparkModel(favoriteIsparkLayerDTO: FavoriteIsparkLayerDTO) {
    var favoriteIsparkLayerDTO = favoriteIsparkLayerDTO

    var favorite_ParkID: Int = favoriteIsparkLayerDTO.favori_ParkID
    var favorite_ParkName: String = favoriteIsparkLayerDTO.favori_ParkAdi
}
