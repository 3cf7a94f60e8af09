package tr.gov.dorvonia.dataapi.request

/**
 * The registered user to save, with the device's id.
 */
class SaveUserRequest(
    var MobileUserId: Int = 0,
    var DeviceId: String = "")
