package tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.model.WeatherModel
import tr.gov.dorvonia.weatherapi.services.newServices.WeatherAPI

/**
 * Results arrive through the observer subscribed in init, not as a return value from getWeather,
 * so the subscription exists before any request.
 */
class WeatherViewModel: ViewModel() {
    private val weatherAPI = WeatherAPI()
    var weatherList: ArrayList<WeatherModel> = ArrayList()
    var weatherLiveData: MutableLiveData<ArrayList<WeatherModel>>? = MutableLiveData()

    init {
        // Each emission replaces the contents of the shared weatherList with its mapped items,
        // and that same list instance is posted to weatherLiveData.
        weatherAPI.observerWeather().subscribe { weatherDTOList ->
            weatherList.clear()
            weatherDTOList.map { weatherDTO ->
                weatherList.add(WeatherModel(weatherDTO))
            }
            weatherLiveData?.postValue(weatherList)
        }
    }

    /**
     * Starts a fetch; its result reaches weatherLiveData through the subscription made in init.
     */
    fun getWeather(context: Context) {
        weatherAPI.getWeather(context = context)
    }

}
