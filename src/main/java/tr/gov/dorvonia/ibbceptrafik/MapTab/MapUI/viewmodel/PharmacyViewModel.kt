/*
 * Holds pharmacy data for the map screen. The `init` subscription turns each
 * `PharmacyFormatXMLDTO` into a `PharmacyFormatXMLModel` and stores it in `arrayOfAramaListModel`.
 * `getAllPharmacy` only starts the request, and its result arrives through that subscription.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.PharmacyFormatXMLModel
import tr.gov.dorvonia.trafficapi.pharmacy.dto.PharmacyFormatXMLDTO
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

class PharmacyViewModel : ViewModel() {

    private val trafficAPI = TrafficAPI()
    var arrayOfAramaListModel: MutableLiveData<PharmacyFormatXMLModel>? = MutableLiveData()

    init {
        trafficAPI.observePharmacy().subscribe { xmldto: PharmacyFormatXMLDTO ->
            val pharmacyFormatXMLModel = PharmacyFormatXMLModel(xmldto)
            // Assigning `value` directly, unlike `postValue`, is only allowed on the main thread.
            arrayOfAramaListModel!!.value = pharmacyFormatXMLModel
        }
    }

    fun getAllPharmacy(context: Context) {
        trafficAPI.getAllPharmacy(context)
    }
}
