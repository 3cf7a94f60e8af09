/*
 * Keeps process-wide mutable settings: which modules and map layers are enabled, and a splash
 * image URL. Any code can replace moduleAvailability. It is nullable, so readers must handle null
 * rather than assume the defaults.
 */
package tr.gov.dorvonia.ibbceptrafik

object ConfigOptions {
    var moduleAvailability: ModuleAvailability? = ModuleAvailability()
    var splashImageURL: String = ""

    /**
     * Defaults enable all seven modules, with map layers nested in a LayerList.
     */
    data class ModuleAvailability(
        val cameraAvailable: Boolean = true,
        val weatherAvailable: Boolean = true,
        val bridgesAvailable: Boolean = true,
        val trafficAvailable: Boolean = true,
        val trafficStatusAvailable: Boolean = true,
        val announcementAvailable: Boolean = true,
        val feedbackAvailable: Boolean = true,
        val layerList: LayerList = LayerList()
    )

    /**
     * Defaults enable the default, dark, satellite and signal layers, and disable the other five.
     */
    data class LayerList(
        val defaultAvailable: Boolean = true,
        val darkAvailable: Boolean = true,
        val satelliteAvailable: Boolean = true,
        val isparkAvailable: Boolean = false,
        val isbikeAvailable: Boolean = false,
        val havaistAvailable: Boolean = false,
        val signalAvailable: Boolean = true,
        val chargeStationsAvailable: Boolean = false,
        val pharmacyAvailable: Boolean = false
    )
}
