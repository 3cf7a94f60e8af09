/*
 * Holds the grant type, username and password sent to request a token.
 */
package tr.gov.dorvonia.trafficapi.token

data class TokenRequestModel(

    var grant_type: String,
    var username: String,
    var password: String
)
