/*
 * Passes a location-save request and the caller's token straight through to TrafficAPI. The method
 * returns nothing, so a caller learns no outcome from it.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.trafficapi.profile.request.LocationSavedRequest
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

class LocationSavedViewModel : ViewModel() {
    private val trafficAPI = TrafficAPI()

    fun postLocationSaved(context: Context, locationSavedRequest: LocationSavedRequest, token: String) {
        trafficAPI.postLocationSaved(context, locationSavedRequest, token)
    }
}
