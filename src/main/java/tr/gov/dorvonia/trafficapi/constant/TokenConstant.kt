/*
 * Holds one process-wide token string, empty until some code assigns it.
 */
package tr.gov.dorvonia.trafficapi.constant

class TokenConstant {
    companion object {
        var token: String = ""
    }
}
