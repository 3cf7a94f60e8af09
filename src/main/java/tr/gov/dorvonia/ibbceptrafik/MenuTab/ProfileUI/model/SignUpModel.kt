package tr.gov.dorvonia.ibbceptrafik.MenuTab.ProfileUI.model

import tr.gov.dorvonia.trafficapi.profile.response.SignUpResponse

/**
 * A result of 0 means the sign-up failed.
 */
class SignUpModel(signUpResponse: SignUpResponse) {
    private val result: Int = signUpResponse.result

    fun getResult(): Int = result
}
