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
        trafficAPI.observeAnnouncements().subscribe { it ->
            var collectedAnnouncements = it as ArrayList<AnnouncementsDTO>
            // After the first post, the LiveData value is the same list as announcementList.
            // Clearing it therefore empties announcementList before the new batch is appended.
            if(announcementLiveData!!.value!=null &&announcementLiveData!!.value!!.size!=0){
                announcementLiveData!!.value!!.clear()
            }
            for (oneInfo in collectedAnnouncements){
                announcementList!!.add(AnnouncementsModel(oneInfo))
            }
            // postValue allows the subscription to emit from any thread.
            announcementLiveData?.postValue(announcementList)
        }
    }
    /**
     * Results arrive through the observer set up in init, not as a return value.
     */
    fun getAnnouncements(context: Context, token : String){
        trafficAPI.getAnnouncements(context, token)
    }
    @Throws(IOException::class)
    fun getAnnouncementsTest(context: Context, token : String): ArrayList<AnnouncementsDTO> {
        return  trafficAPI.getAnnouncementsTest(context, token)
    }
    fun announcementsTimeDiffCalculate(context: Context, timeDiffValue:Int):String{
        return trafficAPI.announcementsTimeDiffCalculate(context,timeDiffValue)
    }


}
