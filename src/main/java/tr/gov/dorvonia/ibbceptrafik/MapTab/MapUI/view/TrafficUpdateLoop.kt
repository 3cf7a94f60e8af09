/*
 * Runs on MapFragment until its coroutine is cancelled and repeats every 30 seconds. With
 * includeStatus, it sets the density flags back to true and requests the traffic index. With
 * includeLayers, it refreshes the traffic layer, reloads announcements when that module is on, and
 * posts the saved location.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.delay
import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.ConfigOptions

suspend fun MapFragment.trafficUpdateLoop(
    includeStatus: Boolean,
    includeLayers: Boolean,
) {
    // The loop has no exit condition of its own; it ends only when the caller's lifecycleScope
    // cancels it, at the delay.
    while (true) {
        if (includeStatus) {
            boolTrafficDensity = true
            boolTrafficAnDensity = true
            boolTrafficAvDensity = true
            getTrafficLargeIndex()
        }
        if (includeLayers) {
            val mapMobileTraffic: MapView = binding.mapMobileTraffic
            MapAPI().refreshTrafficJam(mapMobileTraffic)
            if (ConfigOptions.moduleAvailability?.announcementAvailable == true)
                addAnnouncements()
            androidLocationSaved()
        }

        // Refresh every 30 seconds
        delay(30000)
    }

}
