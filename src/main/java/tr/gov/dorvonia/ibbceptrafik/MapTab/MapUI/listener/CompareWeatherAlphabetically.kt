package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener

import java.text.Collator
import java.util.Locale
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.model.WeatherModel

// Orders weather stations by county name in Turkish alphabetical order.
class CompareWeatherAlphabetically : Comparator<WeatherModel> {
    override fun compare(p0: WeatherModel?, p1: WeatherModel?): Int {
        return Collator.getInstance(Locale("tr", "TR")).compare(p0!!.countyName, p1!!.countyName)
    }
}
