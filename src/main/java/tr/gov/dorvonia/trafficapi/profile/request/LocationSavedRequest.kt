package tr.gov.dorvonia.trafficapi.profile.request

/**
 * A location of the registered user, with speed, heading and accuracy of the fix.
 */
class LocationSavedRequest {
    var userId: Int = 0
    var xCoord: Double = 0.0
    var yCoord: Double = 0.0
    var rawSpeed: Int = 0
    var degree: Double = 0.0
    var accuracy: Double = 0.0
}
