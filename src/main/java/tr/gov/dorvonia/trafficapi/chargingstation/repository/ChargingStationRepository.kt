/*
 * Fetches the charging station list from the traffic service with a bearer token built from the
 * given token. A successful result is published through a BehaviorSubject, kept in a local list,
 * and stored as the same list in TrafficMapApi's shared cache. HTTP errors and exceptions are only
 * logged, so observers then receive nothing new.
 */
package tr.gov.dorvonia.trafficapi.chargingstation.repository

import android.content.Context
import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.chargingstation.dto.ChargingStationDTO
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi
import tr.gov.dorvonia.trafficapi.services.TrafficService

class ChargingStationRepository {
    /**
     * Replays the latest list to each new subscriber, so observers attached after a fetch still
     * receive it.
     */
    val chargingStationLayerDTOArrayList = BehaviorSubject.create<ArrayList<ChargingStationDTO>>()
    var chargingStationArrayList = ArrayList<ChargingStationDTO>()
    var trafficService: TrafficService? = null

    //TÜM ŞARJ İSTASYONU LİSTESİ
    fun observeAllChargingStation(): Observable<ArrayList<ChargingStationDTO>> {
        return chargingStationLayerDTOArrayList
    }

    suspend fun getAllChargingStation(context: Context, myToken: String) {
        try {
            trafficService = TrafficService.invoke()
            val p = "Bearer $myToken"
            val response= trafficService!!.getAllChargingStation(p)
            if (response.isSuccessful){
                // A null body is ignored, which leaves the subject, the local list and the shared
                // cache unchanged.
                response.body()?.let {
                    chargingStationLayerDTOArrayList.onNext(it)
                    chargingStationArrayList = it
                    TrafficMapApi.chargingStationArrayList = chargingStationArrayList
                }
            }
            else {
                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
            }
        }catch (Exception: Exception){
            Log.d("Error - ", context.getString(R.string.somethingWentWrong))
        }
    }
}
