/*
 * Fetches the station list from TrafficService with a bearer token and publishes it through a
 * BehaviorSubject, also storing it here and in TrafficMapApi. Callers subscribe via
 * observeAllHavaIst and run getAllHavaIst from a coroutine; the subject replays the latest list to
 * anyone subscribing later.
 */
package tr.gov.dorvonia.trafficapi.havaist.repository

import android.content.Context
import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi
import tr.gov.dorvonia.trafficapi.havaist.dto.HavaIstLayerDTO
import tr.gov.dorvonia.trafficapi.services.TrafficService

class HavaIstRepository {

    /**
     * Emits nothing until the first successful fetch, then holds only the most recent list.
     */
    val havaIstLayerDTOArrayList = BehaviorSubject.create<java.util.ArrayList<HavaIstLayerDTO>>()
    var trafficService: TrafficService? = null
    var havaIstArrayList = ArrayList<HavaIstLayerDTO>()

    fun observeAllHavaIst(): Observable<java.util.ArrayList<HavaIstLayerDTO>> = havaIstLayerDTOArrayList

    suspend fun getAllHavaIst(context: Context,myToken: String) {
        try {
            trafficService = TrafficService.invoke()
            val token = "Bearer " +myToken
            val httpResponse = trafficService!!.getAllHavaIst(token)
            if (httpResponse.isSuccessful) {
                val response = httpResponse.body()
                // A null body leaves the subject and both stored lists unchanged.
                response?.let{
                    havaIstLayerDTOArrayList.onNext(it)
                    havaIstArrayList = it
                    // All three holders share the same list instance, so mutating it through one
                    // changes what the others see.
                    TrafficMapApi.havaIstArrayList = havaIstArrayList
                }
            }else {
                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
            }
        }catch (e : Exception){
            Log.d("Error - ", context.getString(R.string.somethingWentWrong))
        }
    }

}
