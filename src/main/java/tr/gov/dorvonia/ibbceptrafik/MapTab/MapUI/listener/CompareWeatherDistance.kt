/*
 * Sorts weather stations by their numeric distance field; both arguments must be non-null, or the
 * !! throws.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener

import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.model.WeatherModel

// Orders weather stations nearest first.
class CompareWeatherDistance : Comparator<WeatherModel> {
    override fun compare(p0: WeatherModel?, p1: WeatherModel?): Int {
        return p0!!.distance.compareTo(p1!!.distance)
    }
}
