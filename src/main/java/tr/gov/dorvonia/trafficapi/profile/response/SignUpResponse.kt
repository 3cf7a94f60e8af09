package tr.gov.dorvonia.trafficapi.profile.response

/**
 * 1 when the member was saved, 0 otherwise.
 */
class SignUpResponse(var result: Int = 0)
