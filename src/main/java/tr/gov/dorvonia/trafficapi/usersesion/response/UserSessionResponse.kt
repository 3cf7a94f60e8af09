package tr.gov.dorvonia.trafficapi.usersesion.response

/**
 * Gson binds the JSON field named exactly "Result" to this property.
 */
data class UserSessionResponse (
    var Result : String
)
