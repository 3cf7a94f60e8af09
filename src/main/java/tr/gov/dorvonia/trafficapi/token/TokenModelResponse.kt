/*
 * Holds a token reply: the access token, its type and expiry.
 */
package tr.gov.dorvonia.trafficapi.token

data class TokenModelResponse(

    val access_token: String,
    val token_type: String,
    val expires_in: Int
)
