package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.trafficapi.services.TrafficAPI
import tr.gov.dorvonia.trafficapi.usersesion.request.UserSessionRequest

class UserSessionViewModel : ViewModel() {
    private val trafficAPI = TrafficAPI()

    /**
     * The session id the server returns is stored by the repository under "session".
     */
    fun postStartUserSession(context: Context, userSessionRequest: UserSessionRequest, token: String) {
        trafficAPI.userStartSession(context, userSessionRequest, token)
    }
}
