/*
 * Fields start at 0 or an empty string and change only through the setters, since the class
 * declares no getters.
 */
package tr.gov.dorvonia.trafficapi.profile.request

/**
 * Member details sent on sign-up; set through the setters, sent as JSON by field name.
 */
class SignUpRequest {
    /**
     * An unset field keeps its default: 0 for numbers or an empty string for text.
     */
    private var mobileUserId: Int = 0
    private var mobileUserType: Int = 0
    private var name: String = ""
    private var surname: String = ""
    private var mobilePhone: String = ""
    private var email: String = ""
    private var socialMediaAccountType: Int = 0
    private var socialMediaAccount: String = ""

    /**
     * Each setter replaces the stored value, so calling one twice keeps only the last value.
     */
    fun setMobileUserId(mobileUserId: Int) { this.mobileUserId = mobileUserId }
    fun setMobileUserType(mobileUserType: Int) { this.mobileUserType = mobileUserType }
    fun setName(name: String) { this.name = name }
    fun setSurname(surname: String) { this.surname = surname }
    fun setMobilePhone(mobilePhone: String) { this.mobilePhone = mobilePhone }
    fun setEmail(email: String) { this.email = email }
    fun setSocialMediaAccountType(socialMediaAccountType: Int) { this.socialMediaAccountType = socialMediaAccountType }
    fun setSocialMediaAccount(socialMediaAccount: String) { this.socialMediaAccount = socialMediaAccount }
}
