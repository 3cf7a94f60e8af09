package tr.gov.dorvonia.trafficapi.profile.response

/**
 * 1 when the location was saved.
 */
class LocationSavedResponse(var result: Int = 0)
