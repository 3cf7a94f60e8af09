/*
 * A view model that keeps the latest Android configuration from TrafficAPI and forwards other
 * calls to TrafficAPI and UtilAPI. When it is built, it subscribes to the configuration stream.
 * Each response is wrapped in an AndroidConfigurationModel, stored in a field and posted to the
 * LiveData. Sending a configuration and reading or writing shared-preference ids and flags go
 * straight to TrafficAPI and UtilAPI, with nothing stored here.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nordatec.atutilapi.UtilAPI

import tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.model.AndroidConfigurationModel
import tr.gov.dorvonia.trafficapi.profile.request.AndroidConfigurationRequest
import tr.gov.dorvonia.trafficapi.profile.response.AndroidConfigurationResponse
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

class AndroidConfigurationViewModel : ViewModel() {
    private val trafficAPI = TrafficAPI()

    private val utilAPI = UtilAPI()

    var androidConfigurationModel : AndroidConfigurationModel?=null
    var androidConfigurationModelLiveData : MutableLiveData<AndroidConfigurationModel>? = MutableLiveData<AndroidConfigurationModel>()

    init {
        // The subscription is made once, in init, so the field and LiveData follow every response
        // the stream emits for as long as it runs.
        val androidConfigurationObserve = trafficAPI.observeAndroidConfiguration()
        androidConfigurationObserve.subscribe { androidConfigurationResponse: AndroidConfigurationResponse? ->
            androidConfigurationModel = AndroidConfigurationModel(androidConfigurationResponse!!)
            // postValue lets this callback run off the main thread; observers get the newest value
            // on the main thread, and quick successive posts may arrive as only the last one.
            androidConfigurationModelLiveData?.postValue(androidConfigurationModel)
        }
    }

    fun postAndroidConfiguration(context : Context, androidConfigurationRequest: AndroidConfigurationRequest, token : String) {
        // Nothing is returned here; this class sees configuration only through the stream
        // subscribed in init.
        trafficAPI.postAndroidConfiguration(context, androidConfigurationRequest, token)
    }

    fun sharedPreferencesAddId(context: Context, prefsKey: String, editorKey: String, id: Int) {
        utilAPI.sharedPreferencesAddId(context, prefsKey, editorKey, id)
    }

    fun sharedPreferencesAddSaveBoolean(context: Context, prefsKey: String, editorKey: String, saveBoolean: Boolean) {
        utilAPI.sharedPreferencesAddSaveBoolean(context, prefsKey, editorKey, saveBoolean)
    }

    fun sharedPreferencesGetId(context: Context, prefsKey: String, editorKey: String): Int {
        return utilAPI.sharedPreferencesGetId(context, prefsKey, editorKey)
    }

    fun sharedPreferencesGetSaveBoolean(context: Context, prefsKey: String, editorKey: String): Boolean {
        return utilAPI.sharedPreferencesGetSaveBoolean(context, prefsKey, editorKey)
    }

    fun sharedPreferencesDelete(context: Context, prefsKey: String){
        utilAPI.sharedPreferencesDelete(context, prefsKey)
    }
}
