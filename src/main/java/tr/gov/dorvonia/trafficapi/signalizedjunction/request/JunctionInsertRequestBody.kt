package tr.gov.dorvonia.trafficapi.signalizedjunction.request

/**
 * A failure report for one junction; set through the setters, sent as JSON by field name.
 */
class JunctionInsertRequestBody {
    private var junctionNo: Int? = null
    private var failureType: Int = 0
    private var notifierType: Int = 0
    private var message: String = ""

    fun setJunctionNo(junctionNo: Int?) { this.junctionNo = junctionNo }
    fun setFailureType(failureType: Int) { this.failureType = failureType }
    fun setNotifierType(notifierType: Int) { this.notifierType = notifierType }
    fun setMessage(message: String) { this.message = message }
}
