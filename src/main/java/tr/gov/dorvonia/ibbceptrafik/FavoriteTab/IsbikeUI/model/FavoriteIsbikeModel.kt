/*
 * Wraps one favourite Isbike entry; the id and name are copied from the DTO at construction and do
 * not follow later changes to it.
 */
package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.model

import tr.gov.dorvonia.trafficapi.isbike.dto.FavoriteIsbikeLayerDTO

class FavoriteIsbikeModel(favoriteIsbikeLayerDTO: FavoriteIsbikeLayerDTO) {
    var favoriteIsbikeLayerDTO = favoriteIsbikeLayerDTO

    var favorite_Guid: Int = favoriteIsbikeLayerDTO.favori_guid
    var favorite_Name: String = favoriteIsbikeLayerDTO.favori_adi
}
