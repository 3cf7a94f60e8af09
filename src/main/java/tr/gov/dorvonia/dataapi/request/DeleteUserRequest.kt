/*
 * Carries one mobile user ID, set directly or through setMobileUserId.
 */
package tr.gov.dorvonia.dataapi.request

class DeleteUserRequest {
    @JvmField
    var MobileUserId: String? = ""

    fun setMobileUserId(mobileUserId: String?) {
        MobileUserId = mobileUserId
    }
}
