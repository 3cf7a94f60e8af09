/*
 * Holds one charging station, copied from its DTO at construction. Coordinates, model and socket
 * info stay as the strings the DTO delivers, and nothing here parses them.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

import tr.gov.dorvonia.trafficapi.chargingstation.dto.ChargingStationDTO

class ChargingStationLayerModel(chargingStationDTO: ChargingStationDTO) {
    var chargingStationNo: Int = chargingStationDTO.StationNo
    var chargingStationName: String = chargingStationDTO.StationName
    var chargingStationXcoord: String = chargingStationDTO.Xcoord
    var chargingStationYcoord: String = chargingStationDTO.Ycoord
    var chargingStationModel: String = chargingStationDTO.StationModel
    var chargingStationSocketInfo: String = chargingStationDTO.SocketInfo
}
