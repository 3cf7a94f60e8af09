/*
 * Holds one charging station record; each field has a default, so it can be built with no
 * arguments.
 */
package tr.gov.dorvonia.trafficapi.chargingstation.dto

open class ChargingStationDTO(
    var StationNo: Int = 0,
    var StationName: String = "",
    var Xcoord: String = "",
    var Ycoord: String = "",
    var WeekDays: String = "",
    var Weekend: String = "",
    var StationModel: String = "",
    var SocketInfo: String = "",
    var Address: String = ""
) {
}
