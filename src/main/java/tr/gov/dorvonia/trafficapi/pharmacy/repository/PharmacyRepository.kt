package tr.gov.dorvonia.trafficapi.pharmacy.repository

import android.content.Context
import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi
import tr.gov.dorvonia.trafficapi.pharmacy.dto.PharmacyDTO
import tr.gov.dorvonia.trafficapi.pharmacy.dto.PharmacyFormatXMLDTO
import tr.gov.dorvonia.trafficapi.services.PharmacyService

class PharmacyRepository {
    var pharmacyService: PharmacyService? = null
    val pharmacyDTOArrayList:ArrayList<PharmacyDTO> = ArrayList()

    /**
     * New subscribers get the latest list at once. Nothing is emitted until a response succeeds.
     */
    val arrayOfAramaListObject: BehaviorSubject<PharmacyFormatXMLDTO> = BehaviorSubject.create()
    fun observePharmacy(): Observable<PharmacyFormatXMLDTO> {
        return arrayOfAramaListObject
    }

    fun getAllPharmacy(context: Context, retried: Boolean = false){
        try {
            pharmacyService = PharmacyService.invoke()
            pharmacyService!!.getAllPharmacy().enqueue(object : Callback<PharmacyFormatXMLDTO?> {
                override fun onResponse(call: Call<PharmacyFormatXMLDTO?>, response: Response<PharmacyFormatXMLDTO?>) {
                    try {
                        if (response.isSuccessful) {

                            // A null body or a null nested list throws here and is caught below,
                            // so nothing is published. The list is cleared before new results are
                            // added, so each successful call replaces the earlier ones.
                            val aramaList = response.body()!!.ArrayOfAramaList!!.aramaList!!
                            pharmacyDTOArrayList.clear()
                            pharmacyDTOArrayList.addAll(aramaList)
                            // Shares this same list object, so later updates show there too.
                            TrafficMapApi.pharmacyArrayList = pharmacyDTOArrayList

                            arrayOfAramaListObject.onNext(response.body())
                        }else{
                            Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                            // Retry the request once after an unsuccessful response
                            if (!retried) getAllPharmacy(context, true)
                        }
                    }catch (e:Exception){
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                    }
                }
                // A transport failure is only logged and gets no retry, unlike a non-2xx response.
                override fun onFailure(call: Call<PharmacyFormatXMLDTO?>, t: Throwable) {
                    Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                }
            })
        }catch (e:Exception){
            Log.d("Error - ", context.getString(R.string.somethingWentWrong))
        }
    }

}
