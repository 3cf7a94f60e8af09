/*
 * Holds the service detail of one park, copied from its DTO when built; both capacity counts are
 * integers taken as given.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkServiceDTO

class IsparkServiceModel(isparkServiceDTO: IsparkServiceDTO) {
    var isparkDetailName: String = isparkServiceDTO.parkName
    var isparkDetailCapacity: Int = isparkServiceDTO.capacity
    var isparkDetailEmptyCapacity: Int = isparkServiceDTO.emptyCapacity
    var isparkDetailWorkingHours: String = isparkServiceDTO.workHours
}
