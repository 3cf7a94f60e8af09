package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

/**
 * A failure type of the signal failure report: the id sent to the server and its label.
 */
class SignalizedFailureType(private val typeID: Int, val title: String) {
    fun getTypeID(): Int = typeID
}
