/*
 * Holds one bridge route record; every field defaults to zero or empty.
 */
package tr.gov.dorvonia.trafficapi.bridges.dto

open class BridgesDTO(
    var RouteId: Int = 0,
    var RouteName: String = "",
    var Status: String = "",
    var OrderNo: Int = 0,
    var GroupId: Int = 0
)
