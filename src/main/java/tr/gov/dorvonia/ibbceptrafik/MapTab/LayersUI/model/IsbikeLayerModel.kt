package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeLayerDTO

class IsbikeLayerModel(isbikeLayerDTO: IsbikeLayerDTO) {
    // Kept for favourite updates; the fields below are copied once.
    var isbikeLayerDTO = isbikeLayerDTO

    var isbikeGuid: Int = isbikeLayerDTO.guid
    var isbikeName: String = isbikeLayerDTO.adi
    // x is the longitude, y the latitude
    var isbikeXCoordinate: String = isbikeLayerDTO.lon
    var isbikeYCoordinate: String = isbikeLayerDTO.lat
    var isbikeFavourite: Int = isbikeLayerDTO.favourite
}
