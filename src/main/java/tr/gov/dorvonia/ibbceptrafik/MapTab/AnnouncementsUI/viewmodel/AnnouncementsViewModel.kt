/*
 * Converts announcement DTOs emitted by TrafficAPI into AnnouncementsModel lists and publishes
 * them through LiveData. The subscription is made once in init, so getAnnouncements returns
 * nothing, and data reaches observers only through that subscription. announcementList holds the
 * same list that was last posted.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.model.AnnouncementsModel
import tr.gov.dorvonia.trafficapi.announcements.dto.AnnouncementsDTO
import tr.gov.dorvonia.trafficapi.services.TrafficAPI
import java.io.IOException

class AnnouncementsViewModel() : ViewModel() {
    var announcementLiveData: MutableLiveData<ArrayList<AnnouncementsModel>>? = MutableLiveData<ArrayList<AnnouncementsModel>>()
    var announcementList: ArrayList<AnnouncementsModel>? =  ArrayList<AnnouncementsModel>()
    private val trafficAPI: TrafficAPI = TrafficAPI()


    init {
        // Each emission is cast to ArrayList<AnnouncementsDTO>. postValue can be called from any
        // thread, so the subscription may emit off the main thread.
        trafficAPI.observeAnnouncements().subscribe { it ->
            var collectedAnnouncements = it as ArrayList<AnnouncementsDTO>
            // Each batch is collected into a fresh list that replaces announcementList.
            // The list already posted to observers is therefore never modified.
            val newAnnouncements = ArrayList<AnnouncementsModel>()
            for (oneInfo in collectedAnnouncements){
                newAnnouncements.add(AnnouncementsModel(oneInfo))
            }
            announcementList = newAnnouncements
            announcementLiveData?.postValue(newAnnouncements)
        }
    }
    fun getAnnouncements(context: Context, token : String){
        trafficAPI.getAnnouncements(context, token)
    }
    /**
     * Unlike getAnnouncements, this returns the DTOs directly and lets an IOException propagate.
     * The DTOs are neither converted nor posted to LiveData.
     */
    @Throws(IOException::class)
    fun getAnnouncementsTest(context: Context, token : String): ArrayList<AnnouncementsDTO> {
        return  trafficAPI.getAnnouncementsTest(context, token)
    }
    /**
     * This delegates to the same TrafficAPI label builder that the adapter calls for each row's
     * date.
     */
    fun announcementsTimeDiffCalculate(context: Context, timeDiffValue:Int):String{
        return trafficAPI.announcementsTimeDiffCalculate(context,timeDiffValue)
    }


}
