/*
 * A screen that shows the announcements list. onCreate builds the view binding and pads the root
 * for system insets. It then wires the back button and checks the network. When the network is
 * available, it asks the view model for announcements and observes its LiveData: a non-empty list
 * fills the RecyclerView, and an empty one shows the no-announcements text instead. When offline,
 * it only shows an information popup.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.view

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nordatec.atutilapi.UtilAPI

import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.viewmodel.AnnouncementsViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityAnnouncementsBinding

class AnnouncementsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAnnouncementsBinding

    private val announcementsViewModel: AnnouncementsViewModel by viewModels()

    //RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var announcementsAdapter: RecyclerView.Adapter<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnouncementsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The root is padded by the combined system bar, navigation bar and cutout insets, for
        // example 24 top and 48 bottom. Returning CONSUMED stops child views from receiving these
        // insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars() or  WindowInsetsCompat.Type.displayCutout( ))
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }
        imageviewAnnouncementsBackClick()

        val utilAPI = UtilAPI()
        val context = this
        if(utilAPI.isNetworkAvailable(context)) {
            // The fetch is requested before observing, but LiveData hands its current value to a
            // new observer, so an earlier result is still delivered.
            announcementsViewModel.getAnnouncements(context, MainConstant.token)
            // The observer is tied to this activity's lifecycle, and each emission builds a fresh
            // layout manager and adapter instead of updating the old ones.
            announcementsViewModel.announcementLiveData?.observe(this) {
                if (it.size != 0) {
                    //RecyclerView
                    viewManager = LinearLayoutManager(this)
                    binding.recyclerviewAnnouncements.apply {
                        // This tells the RecyclerView that adapter content changes never alter its
                        // own size, which lets it skip some layout passes.
                        setHasFixedSize(true)
                        layoutManager = viewManager
                        //RecyclerView Adaptere veriyi yolladık
                        announcementsAdapter = AnnouncementsAdapter(it)
                        adapter = announcementsAdapter
                    }
                } else{
                    binding.recyclerviewAnnouncements.visibility = View.GONE
                    binding.textviewNoAnnouncements.visibility = View.VISIBLE
                }
            }
        }else{
            // Without a connection, no request is made and no observer is attached, so this popup
            // is the only feedback.
            UtilAPI().informationPopUp(context, getString(R.string.pleaseCheckYourInternetConnection))
        }

        setupAccessibility()
    }

    fun setupAccessibility() {
        binding.imageviewAnnouncementsBack.contentDescription = getString(R.string.previous)
    }
    //CLICK

    private fun imageviewAnnouncementsBackClick() {
        binding.imageviewAnnouncementsBack.setOnClickListener {
            // The tap goes through the activity's standard back handling, as the system back
            // button would.
            super.onBackPressed()
        }
    }
}
