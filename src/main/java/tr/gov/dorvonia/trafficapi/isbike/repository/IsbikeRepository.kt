/*
 * Fetches bike station lists and station details from remote services, passes them to subscribers
 * through two BehaviorSubjects, and also stores them in shared TrafficMapApi fields, while
 * favourite and station lookups go straight to MDatabase. getAllIsbike is a suspend call that
 * refills isbikeArrayList before emitting. getIsbikeDetailService enqueues an asynchronous call
 * and emits from its callback. getIsbikeDetail reads TrafficMapApi.isbikeStationArrayList, which
 * getAllIsbike sets when it succeeds.
 */
package tr.gov.dorvonia.trafficapi.isbike.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi
import tr.gov.dorvonia.trafficapi.database.MDatabase
import tr.gov.dorvonia.trafficapi.isbike.dto.FavoriteIsbikeLayerDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeLayerDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeServiceDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeStationResponse
import tr.gov.dorvonia.trafficapi.isbike.request.IsbikeDetailRequest
import tr.gov.dorvonia.trafficapi.services.IsbikeAllService
import tr.gov.dorvonia.trafficapi.services.IsbikeService

class IsbikeRepository {

    var isbikeAllService: IsbikeAllService? = null
    var isbikeService: IsbikeService? = null

    var isbikeArrayList: ArrayList<IsbikeLayerDTO> = ArrayList()

    /**
     * Both subjects start with no value, so observers get nothing until the first emission; after
     * that, each new subscriber receives the latest value at once.
     */
    var isbikeLayerObject: BehaviorSubject<IsbikeStationResponse?>? = BehaviorSubject.create<IsbikeStationResponse?>()
    var isbikeDetailObject: BehaviorSubject<IsbikeServiceDTO?>? = BehaviorSubject.create<IsbikeServiceDTO?>()

    fun observeAllIsbikeStation(): Observable<IsbikeStationResponse?> {
        return isbikeLayerObject!!
    }

    /**
     * Returns the same subject as observeAllIsbikeStation, so both observers see identical
     * emissions.
     */
    fun observeAllIsbike(): Observable<IsbikeStationResponse?> {
        return isbikeLayerObject!!
    }
    fun observeIsbikeDetail(): Observable<IsbikeServiceDTO?> {
        return isbikeDetailObject!!
    }

    fun updateIsbikeFavourite(context: Context, isbikeLayerDTO: IsbikeLayerDTO) {
        MDatabase().getDatabase(context).updateIsbikeFavourite(isbikeLayerDTO)
    }

    /**
     * The loop never stops early, so if several stations share a guid the last match is returned;
     * with no match, or a null list, the !! throws a NullPointerException.
     */
    fun getIsbikeDetail(context: Context, id: Int): IsbikeLayerDTO {
        var indexValue: IsbikeLayerDTO? = null
        for (i in TrafficMapApi.isbikeStationArrayList!!.indices) {
            if (id == TrafficMapApi.isbikeStationArrayList!![i].guid) {
                indexValue = TrafficMapApi.isbikeStationArrayList!![i]
            }
        }
        return indexValue!!
    }

    fun insertIsbikeFavourite(context: Context, favoriteIsbikeLayerDTO: FavoriteIsbikeLayerDTO) {
        MDatabase().getDatabaseFavorite(context).insertIsbikeFavourite(context, favoriteIsbikeLayerDTO)
    }

    fun deleteIsbikeFavourite(context: Context, deleteIsbikeGuid: Int) {
        MDatabase().getDatabaseFavorite(context).deleteIsbikeFavourite(deleteIsbikeGuid)
    }

    /**
     * Nothing is returned here, so any result has to be picked up outside this method.
     */
    fun getAllIsbikeFavorite(context: Context) {
        MDatabase().getDatabaseFavorite(context).getAllIsbikeFavorite(context)
    }

    fun getIsbikeDetailSQLITE(context: Context, id: Int):IsbikeLayerDTO {
        return MDatabase().getDatabase(context).getIsbikeDetailSQLITE(context, id)
    }

    fun isIsbikeYourFavorite(context: Context, id: Int):Boolean {
        return MDatabase().getDatabaseFavorite(context).isIsbikeYourFavorite(context, id)
    }

    /**
     * Each call returns a new LiveData, and postValue sets it later on the main thread, so the
     * caller may see it empty at first. A failed response or an exception is only logged, which
     * leaves the LiveData without a value and the subjects unchanged.
     */
    suspend fun getAllIsbike(context: Context, myToken: String): MutableLiveData<IsbikeStationResponse> {
        val mutableLiveData = MutableLiveData<IsbikeStationResponse>()

        try {
            isbikeAllService = IsbikeAllService.invoke()
            // The token is sent with a "Bearer " prefix, so callers pass the raw token only.
            val getAllIsbikeResponse = isbikeAllService!!.getAllIsbike("Bearer $myToken")
            if (getAllIsbikeResponse.isSuccessful) {
                if (getAllIsbikeResponse.body() != null && getAllIsbikeResponse.body()!!.dataList != null) {
                    // The list is cleared first, so each successful call replaces the stations
                    // from earlier calls.
                    isbikeArrayList.clear()
                    isbikeArrayList.addAll(getAllIsbikeResponse.body()!!.dataList!!)
                    // This assigns the same list instance, not a copy, so later updates to
                    // isbikeArrayList also show up through TrafficMapApi.
                    TrafficMapApi.isbikeStationArrayList = isbikeArrayList
                    // Subscribers of isbikeLayerObject are notified before the LiveData is posted,
                    // and both get the same response object.
                    isbikeLayerObject!!.onNext(getAllIsbikeResponse.body()!!)
                    mutableLiveData.postValue(getAllIsbikeResponse.body())
                }
            } else {
                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
            }
        } catch (ex: Exception) {
            Log.d("Error - ", ex.toString())
        }
        return mutableLiveData
    }

    /**
     * Returns at once; the result arrives later through isbikeDetailObject and
     * TrafficMapApi.isbikeServiceDetail when the callback runs.
     */
    fun getIsbikeDetailService(context: Context, isbikeDetailRequest: IsbikeDetailRequest) {
        isbikeService = IsbikeService.invoke()
        val params: MutableMap<String, String> = HashMap()
        params["Content-Type"] = "application/json"
        isbikeService!!.postIsbikeDetail(params, isbikeDetailRequest).enqueue(object :
            Callback<IsbikeServiceDTO> {
            override fun onResponse(call: Call<IsbikeServiceDTO>,
                                    response: Response<IsbikeServiceDTO>
            ) {
                try {
                    if (response.isSuccessful) {
                        // A null body throws here and is caught and logged like other errors,
                        // while a body whose dataList is null is dropped without any emission.
                        if (response.body()!!.dataList != null) {
                            isbikeDetailObject!!.onNext(response.body())
                            TrafficMapApi.isbikeServiceDetail = response.body()
                        }
                    } else {
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                    }
                } catch (ex: Exception) {
                    Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                }
            }

            // Network failures are only logged, so subscribers keep the previous detail value.
            override fun onFailure(call: Call<IsbikeServiceDTO>, t: Throwable) {
                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
            }
        })
    }
}
