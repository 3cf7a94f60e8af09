package tr.gov.dorvonia.trafficapi.signalizedjunction.dto

/**
 * 1 when the failure report was recorded.
 */
class SignalizedJunctionResponse(var Result: Int = 0)
