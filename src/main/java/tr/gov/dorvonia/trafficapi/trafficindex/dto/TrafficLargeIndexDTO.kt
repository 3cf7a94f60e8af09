/*
 * Holds three integer values of the large traffic index, each defaulting to zero.
 */
package tr.gov.dorvonia.trafficapi.trafficindex.dto

class TrafficLargeIndexDTO(
    var TI: Int = 0,
    var TI_An: Int = 0,
    var TI_Av: Int = 0
)
