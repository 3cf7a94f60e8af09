/*
 * Request body for updating a session, with a login id and logout coordinates.
 */
package tr.gov.dorvonia.trafficapi.usersesion.request

data class UserUpdateSessionRequest(
    var LoginID: String,
    var LogoutX: Double,
    var LogoutY: Double
)
