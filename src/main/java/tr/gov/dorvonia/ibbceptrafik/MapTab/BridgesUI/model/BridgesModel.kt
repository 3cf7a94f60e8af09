/*
 * Copies one bridge route row from its DTO at construction; later changes to that DTO are not
 * reflected here.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.model

import tr.gov.dorvonia.trafficapi.bridges.dto.BridgesDTO

class BridgesModel(bridgesDTO: BridgesDTO) {
    var bridgeRouteName: String = bridgesDTO.RouteName
    var bridgeStatus: String = bridgesDTO.Status
    var bridgeOrderNo: Int = bridgesDTO.OrderNo
    var bridgeGroupId: Int = bridgesDTO.GroupId
}
