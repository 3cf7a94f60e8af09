/*
 * Fetches the weather list over Retrofit and pushes each successful result into a BehaviorSubject
 * that callers subscribe to through observerWeather. getWeather starts an asynchronous call and
 * returns at once. Results come back through the callback, which the Retrofit setup runs on the
 * main thread. Failures never reach subscribers; they only produce a log line or a Toast.
 */
package tr.gov.dorvonia.weatherapi.repository.newRepo

import android.content.Context
import android.util.Log
import android.widget.Toast
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.weatherapi.R
import tr.gov.dorvonia.weatherapi.dto.newDTO.WeatherDTO
import tr.gov.dorvonia.weatherapi.services.newServices.WeatherService

class WeatherRepository {

    var weatherService: WeatherService? = null
    /**
     * It has no initial value, so subscribers get nothing until the first successful response,
     * then the latest list on subscribe.
     */
    val weatherDTOArrayList = BehaviorSubject.create<ArrayList<WeatherDTO>>()

    fun observerWeather(): Observable<ArrayList<WeatherDTO>> {
        return weatherDTOArrayList
    }

    fun getWeather(context : Context) {
        // A fresh service, and so a fresh Retrofit, is built on every call.
        weatherService = WeatherService()
        weatherService!!.getWeather().enqueue(object : Callback<ArrayList<WeatherDTO>> {
            override fun onFailure(call: Call<ArrayList<WeatherDTO>>, t: Throwable) {
                // Failures are logged and shown to the user; subscribers get no error event.
                Log.d("Error", "Failure Weather")
                Toast.makeText(context, context.getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ArrayList<WeatherDTO>>, response: Response<ArrayList<WeatherDTO>>) {
                try {
                    if (response.isSuccessful) {
                        // RxJava 2 rejects a null body here by throwing, which the catch below
                        // turns into the Toast.
                        weatherDTOArrayList.onNext(response.body())
                    } else {
                        // A non-2xx response is only logged, with the error string as tag, and
                        // subscribers are not notified.
                        context.getString(R.string.error).let { Log.d(it, context.getString(R.string.somethingWentWrong)) }
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, context.getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }


}
