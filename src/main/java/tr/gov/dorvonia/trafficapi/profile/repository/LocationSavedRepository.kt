/*
 * Posts a user's location to the traffic service in the background and gives the caller no result;
 * each call builds its own service and header map.
 */
package tr.gov.dorvonia.trafficapi.profile.repository

import android.content.Context
import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.profile.request.LocationSavedRequest
import tr.gov.dorvonia.trafficapi.profile.response.LocationSavedResponse
import tr.gov.dorvonia.trafficapi.services.TrafficService

class LocationSavedRepository {
    /**
     * Overwritten on every postLocationSaved call, so it holds only the service of the latest
     * request.
     */
    var trafficService: TrafficService? = null

    /**
     * Sends the location with the JSON and Bearer token headers; the answer is only logged.
     */
    fun postLocationSaved(context: Context, locationSavedRequest: LocationSavedRequest, token: String) {
        trafficService = TrafficService.invoke()

        // A new map per call, so the headers of one request never carry over to the next.
        val header: MutableMap<String, String> = HashMap()
        header["Content-Type"] = "application/json"
        header["Authorization"] = "Bearer $token"

        trafficService!!.postLocationSaved(header, locationSavedRequest).enqueue(object : Callback<LocationSavedResponse> {
            override fun onResponse(call: Call<LocationSavedResponse>, response: Response<LocationSavedResponse>) {
                // Only HTTP error codes are logged; a successful reply is ignored, whatever its
                // result value.
                if (!response.isSuccessful) {
                    Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                }
            }

            override fun onFailure(call: Call<LocationSavedResponse>, t: Throwable) {
                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
            }
        })
    }
}
