package tr.gov.dorvonia.dataapi.request

/**
 * A location of the registered user.
 */
class SaveLocationRequest(
    var MobileUserId: Int = 0,
    var XCoord: Double = 0.0,
    var YCoord: Double = 0.0)
