package tr.gov.dorvonia.dataapi.request

/**
 * The apps installed on the user's device.
 */
class SaveAppListRequest(
    var MobileUserId: Int = 0,
    var AppList: ArrayList<AppListRequest> = ArrayList())
