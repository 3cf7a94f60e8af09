package tr.gov.dorvonia.trafficapi.trafficindex.dto

/**
 * The city's traffic index (percent).
 */
class TrafficIndexDTO(var TI: Int = 0)
