/*
 * Keeps only the result code of a signal failure report response. The code is fixed at
 * construction and read through the getter.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model

import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionResponse

class SignalizedJunctionModel(signalizedJunctionResponse: SignalizedJunctionResponse) {
    // 1 when the failure report was stored
    private val signalizedJunctionResult: Int = signalizedJunctionResponse.Result

    fun getSignalizedJunctionResult(): Int = signalizedJunctionResult
}
