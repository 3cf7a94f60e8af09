package tr.gov.dorvonia.weatherapi.dto.newDTO

/**
 * Current weather of one county; iconType is an OpenWeather-style code such as "01d".
 */
class WeatherDTO(
    var countyName: String = "",
    var temperature: String = "",
    var humidity: String = "",
    var windSpeed: String = "",
    var precipitation: Double = 0.0,
    var iconType: String = "",
    var lat: Double = 0.0,
    var lon: Double = 0.0
)
