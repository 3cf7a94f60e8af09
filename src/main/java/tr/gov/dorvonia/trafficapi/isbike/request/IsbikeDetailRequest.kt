package tr.gov.dorvonia.trafficapi.isbike.request

/**
 * Body of the station status request: the station guid.
 */
class IsbikeDetailRequest {
    private var guid: Int = 0

    fun setGuid(guid: Int) {
        this.guid = guid
    }
}
