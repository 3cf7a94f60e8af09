/*
 * Loads parking lots from a remote service, publishes them to observers through BehaviorSubjects,
 * and stores the same data in shared TrafficMapApi fields. The full list is fetched by a
 * suspending call, while a single lot's detail arrives later through a Retrofit callback.
 * Favourite handling is handed to MDatabase. Lookup by id reads only the cached TrafficMapApi
 * list, so getAllIspark must have succeeded before getIsparkDetail is called.
 */
package tr.gov.dorvonia.trafficapi.ispark.repository

import android.content.Context
import android.util.Log

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi
import tr.gov.dorvonia.trafficapi.database.MDatabase
import tr.gov.dorvonia.trafficapi.ispark.dto.FavoriteIsparkLayerDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkDetailBodyRequest
import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkLayerDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkServiceDTO
import tr.gov.dorvonia.trafficapi.services.IsparkService
import tr.gov.dorvonia.trafficapi.services.TrafficService

class IsparkRepository {

        /**
         * A BehaviorSubject replays its latest list to each new subscriber, so observers that
         * subscribe after a fetch still receive it.
         */
        val isparkLayerDTOArrayList = BehaviorSubject.create<ArrayList<IsparkLayerDTO>>()
        var isparkService: IsparkService? = null
        var isparkArrayList = ArrayList<IsparkLayerDTO>()
        var trafficService: TrafficService? = null
        /**
         * Fed only by getIsparkDetailService, with the first row of each successful detail
         * response.
         */
        var isparkDetailObject = BehaviorSubject.create<IsparkServiceDTO>()

        // TÜM İSPARK LİSTESİ GÖZLEMLENİR
        fun observeAllIspark() : Observable<ArrayList<IsparkLayerDTO>> {
                return isparkLayerDTOArrayList!!
        }

// SEÇİLEN İSPARK FAVORİLERE EKLENİR
        fun insertIsparkFavorite(context : Context, favoriteIsparkLayerDTO: FavoriteIsparkLayerDTO) {
                // A new MDatabase is created on every call; the repository keeps no database
                // handle.
                MDatabase().getDatabaseFavorite(context).insertIsparkFavourite(favoriteIsparkLayerDTO)
        }

        fun observeIsparkDetail() : Observable<IsparkServiceDTO> {
                return isparkDetailObject!!
        }

// İSPARK FAVORİLERE EKLENMİŞ Mİ DEĞİL Mİ KONTROL EDİLİR
        fun isIsparkYourFavorite(context : Context, id: Int): Boolean {
                return MDatabase().getDatabaseFavorite(context).isIsparkYourFavorite(context, id)
        }
// SEÇİLEN İSPARK FAVORİLERDEN SİLİNİR
        fun deleteIsparkFavourite(context : Context, deleteFavoriteId: Int) {
                MDatabase().getDatabaseFavorite(context).deleteIsparkFavourite(deleteFavoriteId)
        }
// İSPARK FAVORİ BİLGİSİ VERİTABANINDA GÜNCELLENİR
        fun updateIsparkFavourite(context : Context, isparkLayerDTO: IsparkLayerDTO) {
                // Unlike the other favourite methods, this goes through getDatabase rather than
                // getDatabaseFavorite and passes the whole layer object.
                MDatabase().getDatabase(context).updateIsparkFavourite(isparkLayerDTO)
        }

// GET LAYERS AND REPLACE
        suspend fun getAllIspark(context: Context, myToken: String) {
                // Any exception, including a network failure, is caught and only logged, so
                // observers get no emission and the cached lists keep their previous values.
                try {
                        isparkService = IsparkService()
                        val response = isparkService!!.getAllIspark()
                        // A successful response with a null body is dropped without logging; a
                        // non-success status is only logged.
                        if (response.isSuccessful()) {
                                if (response.body() != null) {
                                        // Emission happens before the cache fields are assigned,
                                        // so a subscriber that runs synchronously here still sees
                                        // the previous TrafficMapApi.isparkArrayList.
                                        isparkLayerDTOArrayList.onNext(response.body()!!)
                                        isparkArrayList = response.body()!!
                                        // getIsparkDetail reads only this shared list, so it
                                        // depends on this line having run.
                                        TrafficMapApi.isparkArrayList = isparkArrayList
                                }
                        } else {
                                Log.d("Hata", "Response Else")
                        }
                } catch (e: Exception) {
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                }
        }
//GET SELECTED ISPARK FOR DETAIL PAGE WITH SERVICE
        fun getIsparkDetailService(context: Context, parkID : Int){
                isparkService = IsparkService()
                val isparkDetailBodyRequest = IsparkDetailBodyRequest()
                isparkDetailBodyRequest.parkID = parkID

                // enqueue returns at once, so the detail reaches callers only later, through
                // observeIsparkDetail or TrafficMapApi.isparkServiceDetail.
                isparkService!!.getIsparkDetail(isparkDetailBodyRequest).enqueue(object : Callback<ArrayList<IsparkServiceDTO>> {
                        override fun onResponse(
                                call: Call<ArrayList<IsparkServiceDTO>>,
                                response: Response<ArrayList<IsparkServiceDTO>>
                        ) {
                                try {
                                        if (response.isSuccessful) {
                                                // Only the first element is used; an empty list or
                                                // null body throws here, and the catch logs it
                                                // instead of emitting.
                                                isparkDetailObject.onNext(response.body()!!.get(0))
                                                TrafficMapApi.isparkServiceDetail = response.body()!!.get(0)
                                        } else {
                                                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                                        }
                                } catch (e: Exception) {
                                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                                }
                        }

                        // On transport failure nothing is emitted, so subscribers keep the last
                        // detail they received.
                        override fun onFailure(call: Call<ArrayList<IsparkServiceDTO>>, t: Throwable) {
                                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                        }
                })
        }

         //GET LOCAL DATABASE ISPARK FAVORITES
        fun getAllIsparkFavorite(context: Context) {
                MDatabase().getDatabaseFavorite(context).getAllIsparkFavorite(context)
        }

        /**
         * Scans the cached list linearly, and each later match overwrites an earlier one, so
         * duplicates resolve to the last. For example, with ids [5, 9, 5], id 5 returns the
         * element at index 2.
         */
        fun getIsparkDetail(context: Context,iSparkParkId: Int): IsparkLayerDTO {
                val isparkDTOReturn: IsparkLayerDTO?
                var isparkDTO: IsparkLayerDTO? = null
                for (i in 0 until TrafficMapApi.isparkArrayList!!.size) {
                        if (iSparkParkId == TrafficMapApi.isparkArrayList!!.get(i).parkID) {
                                isparkDTO = TrafficMapApi.isparkArrayList!!.get(i)
                        }
                }
                isparkDTOReturn = isparkDTO
                // Throws when no entry matched or when the cached list is still null, so callers
                // must pass an id already loaded by getAllIspark.
                return isparkDTOReturn!!
        }


}
