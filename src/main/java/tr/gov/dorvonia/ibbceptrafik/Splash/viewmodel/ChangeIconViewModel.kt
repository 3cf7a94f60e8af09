/*
 * Subscribes to the data module's icon list when created and republishes its first entry through
 * changeIconLiveData; getChangeIcon only starts the request, and the answer comes back through
 * that subscription.
 */
package tr.gov.dorvonia.ibbceptrafik.Splash.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.dataapi.DataAPI
import tr.gov.dorvonia.dataapi.dto.ChangeIconListDTO

/**
 * The server answers with a list of active icons; only its first entry is published.
 */
class ChangeIconViewModel : ViewModel() {
    private val dataAPI = DataAPI()

    var changeIconLiveData: MutableLiveData<ChangeIconListDTO>? = MutableLiveData<ChangeIconListDTO>()

    init {
        // A null or empty list posts nothing, so observers keep whatever value they had.
        dataAPI.observeChangeIcon().subscribe { changeIconList: ArrayList<ChangeIconListDTO>? ->
            changeIconList?.firstOrNull()?.let { changeIconLiveData?.postValue(it) }
        }
    }

    fun getChangeIcon(context: Context, token: String) {
        dataAPI.getChangeIcon(context, token)
    }
}
