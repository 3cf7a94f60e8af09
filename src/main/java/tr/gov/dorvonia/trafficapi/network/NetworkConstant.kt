/*
 * Holds four shared Retrofit instances; each lateinit field must be assigned before any read, or
 * the read throws.
 */
package tr.gov.dorvonia.trafficapi.network

import retrofit2.Retrofit

class NetworkConstant{
    companion object{
        lateinit var myRetrofitTKM: Retrofit
        lateinit var myRetrofitIsbike: Retrofit
        lateinit var myRetrofitIspark: Retrofit
        lateinit var myRetrofitPharmacy: Retrofit
    }
}
