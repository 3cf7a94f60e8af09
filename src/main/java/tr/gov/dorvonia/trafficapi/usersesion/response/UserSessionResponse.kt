/*
 * Gson maps the "Result" JSON field of a user session reply into this class.
 */
package tr.gov.dorvonia.trafficapi.usersesion.response

import com.google.gson.annotations.SerializedName

data class UserSessionResponse (
    @SerializedName("Result") var result : String
)
