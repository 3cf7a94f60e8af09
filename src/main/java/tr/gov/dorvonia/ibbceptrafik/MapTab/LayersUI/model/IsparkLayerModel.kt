/*
 * Wraps a parking DTO for the map layers. It keeps the DTO itself and copies its fields into
 * properties once, at construction.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkLayerDTO

class IsparkLayerModel(isparkLayerDTO: IsparkLayerDTO) {
    /**
     * Reassigning this later does not refresh the copied properties below, which read the
     * constructor parameter, and edits to those properties are not written back.
     */
    var isparkLayerDTO = isparkLayerDTO

    var isparkId : Int = isparkLayerDTO.parkID
    var isparkName: String = isparkLayerDTO.parkName
    var isparkLng: String = isparkLayerDTO.lng
    var isparkLat: String = isparkLayerDTO.lat
    var isparkCapacity : Int = isparkLayerDTO.capacity
    var isparkEmptyCapacity : Int = isparkLayerDTO.emptyCapacity
    var isparkParkType: String = isparkLayerDTO.parkType
    var isparkWorkHours: String = isparkLayerDTO.workHours
    var isparkDistrict: String = isparkLayerDTO.district
    var isparkFreeTime: Int = isparkLayerDTO.freeTime
    var isparkIsOpen: Int = isparkLayerDTO.isOpen
    var isparkFavourite: Int = isparkLayerDTO.favourite

}
