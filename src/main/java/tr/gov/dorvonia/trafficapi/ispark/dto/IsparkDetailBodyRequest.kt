package tr.gov.dorvonia.trafficapi.ispark.dto

/**
 * Body of the park detail request.
 */
class IsparkDetailBodyRequest(var parkID: Int = 0)
