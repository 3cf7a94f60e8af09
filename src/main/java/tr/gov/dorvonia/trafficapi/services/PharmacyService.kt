/*
 * Defines a Retrofit GET that returns the pharmacy list as an unstarted Call, and a factory that
 * creates the implementation and keeps its Retrofit instance in
 * NetworkConstant.myRetrofitPharmacy.
 */
package tr.gov.dorvonia.trafficapi.services

import retrofit2.Call
import retrofit2.http.GET

import tr.gov.dorvonia.trafficapi.network.NetworkConstant
import tr.gov.dorvonia.trafficapi.network.RetrofitNetwork
import tr.gov.dorvonia.trafficapi.pharmacy.dto.PharmacyFormatXMLDTO

interface PharmacyService {

    @GET("Services/Eczane/EczaneGetir")
    fun getAllPharmacy(): Call<PharmacyFormatXMLDTO>

    companion object {
        operator fun invoke(): PharmacyService {
            val retrofit = RetrofitNetwork.getPharmacyService()

            NetworkConstant.myRetrofitPharmacy = retrofit

            return retrofit.create(
                PharmacyService::class.java
            )
        }
    }

}
