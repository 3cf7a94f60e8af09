package tr.gov.dorvonia.trafficapi.profile.response

/**
 * The user id the server gave the device.
 */
class AndroidConfigurationResponse(var userId: Int = 0)
