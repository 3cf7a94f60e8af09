/*
 * Copies a station's number, name and coordinates from the API DTO into a UI model, keeping the
 * coordinates as strings.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

import tr.gov.dorvonia.trafficapi.havaist.dto.HavaIstLayerDTO

class HavaIstLayerModel(havaIstLayerDTO: HavaIstLayerDTO) {
    var havaIstId : Int = havaIstLayerDTO.stationNo
    var havaIstName: String = havaIstLayerDTO.stationName
    var xCoordinate: String = havaIstLayerDTO.xcoord
    var yCoordinate: String = havaIstLayerDTO.ycoord
}
