/*
 * Request body for starting a session, with user id, user type and login coordinates.
 */
package tr.gov.dorvonia.trafficapi.usersesion.request

data class UserSessionRequest(

    var UserID: Int,
    var MobileUserType: Int,
    var LoginX: Double,
    var LoginY: Double
)
