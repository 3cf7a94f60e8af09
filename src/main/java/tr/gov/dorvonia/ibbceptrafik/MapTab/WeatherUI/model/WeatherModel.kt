package tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.model

import tr.gov.dorvonia.weatherapi.dto.newDTO.WeatherDTO

/**
 * One weather station. distance is filled in by the map from the user's position.
 */
class WeatherModel(weatherDTO: WeatherDTO) {
    var countyName: String = weatherDTO.countyName
    // shown as text, e.g. "21.5" + "°"
    var temperature: String = weatherDTO.temperature
    var humidity: String = weatherDTO.humidity
    var windSpeed: String = weatherDTO.windSpeed
    var precipitation: Double = weatherDTO.precipitation
    // OpenWeather-style icon code, e.g. "01d"
    var iconType: String = weatherDTO.iconType
    var lon: Double = weatherDTO.lon
    var lat: Double = weatherDTO.lat
    var distance: Double = 0.0
}
