/*
 * Fetches the current announcements from the traffic service with a Bearer-prefixed token and
 * formats their ages for display. getAnnouncements runs in the background and passes a successful
 * list to the subject that observeAnnouncements returns. Any failure is only logged, so
 * subscribers then see nothing new. getAnnouncementsTest makes a similar call on the calling
 * thread and returns the list instead.
 */
package tr.gov.dorvonia.trafficapi.announcements.repository

import android.content.Context
import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.announcements.dto.AnnouncementsDTO
import tr.gov.dorvonia.trafficapi.services.TrafficService

class AnnouncementsRepository {
    /**
     * Replays the latest announcements to each new subscriber; nothing until a fetch succeeds.
     */
    val announcementsDTOArrayList = BehaviorSubject.create<ArrayList<AnnouncementsDTO>>()

    fun observeAnnouncements(): Observable<ArrayList<AnnouncementsDTO>> {
        return announcementsDTOArrayList
    }

    fun getAnnouncements(context: Context, myToken: String) {
        TrafficService().getAnnouncements("Bearer $myToken").enqueue(object : Callback<ArrayList<AnnouncementsDTO>> {
            override fun onFailure(call: Call<ArrayList<AnnouncementsDTO>>, t: Throwable) {
                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
            }

            override fun onResponse(call: Call<ArrayList<AnnouncementsDTO>>, response: Response<ArrayList<AnnouncementsDTO>>) {
                try {
                    if (response.isSuccessful) {
                        // A successful reply with no body throws at !!, which the catch below
                        // turns into a log line, so the subject emits nothing.
                        announcementsDTOArrayList.onNext(response.body()!!)
                    } else {
                        Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                    }
                } catch (e: Exception) {
                    Log.d("Error - ", context.getString(R.string.somethingWentWrong))
                }
            }
        })
    }

    /**
     * Runs the request on the calling thread; an unsuccessful answer gives an empty list.
     */
    @Throws(IOException::class)
    fun getAnnouncementsTest(context: Context, myToken: String): ArrayList<AnnouncementsDTO> {
        // Transport failures from execute are not caught here and reach the caller as the declared
        // IOException.
        val response = TrafficService().getAnnouncementsTest("Bearer $myToken").execute()
        if (!response.isSuccessful) {
            Log.d("Error - ", context.getString(R.string.somethingWentWrong))
        }
        return response.body() ?: ArrayList()
    }

    /**
     * Turns an age in minutes into text such as "5 dakika önce".
     */
    fun announcementsTimeDiffCalculate(context: Context, timeDiffValue: Int): String {
        return when {
            // Each branch uses integer division by its unit, with months counted as 30 days and
            // years as 365. 150 gives 150 / 60 = 2 hours. 50000 passes the 43200 limit of the day
            // branch and gives 50000 / 43200 = 1 month. 364 days (524160) still falls below 525600
            // and reads 12 months.
            timeDiffValue < 60 -> "$timeDiffValue " + context.getString(R.string.minutesAgo)
            timeDiffValue < 60 * 24 -> "${timeDiffValue / 60} " + context.getString(R.string.hoursAgo)
            timeDiffValue < 60 * 24 * 30 -> "${timeDiffValue / (60 * 24)} " + context.getString(R.string.daysAgo)
            timeDiffValue < 60 * 24 * 365 -> "${timeDiffValue / (60 * 24 * 30)} " + context.getString(R.string.monthsAgo)
            else -> "${timeDiffValue / (60 * 24 * 365)} " + context.getString(R.string.yearsAgo)
        }
    }
}
