package tr.gov.dorvonia.weatherapi.services.newServices

import android.content.Context
import io.reactivex.Observable
import tr.gov.dorvonia.weatherapi.dto.newDTO.WeatherDTO
import tr.gov.dorvonia.weatherapi.repository.newRepo.WeatherRepository

/**
 * Entry point of the weather module; subscribe and fetch on the same instance.
 */
class WeatherAPI {
    var weatherRepository = WeatherRepository()

    fun observerWeather(): Observable<ArrayList<WeatherDTO>> {
        return weatherRepository.observerWeather()
    }

    fun getWeather(context: Context) {
        weatherRepository.getWeather(context)
    }
}
