package tr.gov.dorvonia.trafficapi.profile.request

/**
 * Device registration: userId 0 asks the server for a new user id.
 */
class AndroidConfigurationRequest {
    var userId: Int = 0
    var id: String = ""
    var idType: String = ""
    var brand: String = ""
    var model: String = ""
    var sdk: Int = 0
    var appVersion: String? = null
    var deviceToken: String = ""
    var pushEnabled: Int = 0
    var locationPermission: Int = 0
    var xCoord: Double = 0.0
    var yCoord: Double = 0.0
}
