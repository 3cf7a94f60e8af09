/*
 * Shows the details of one traffic announcement as a fragment over the map. onCreateView reads
 * every field from the arguments bundle, which must be set before the fragment is shown. It then
 * maps the priority to an impact label, the type to an icon and the stored language to one of two
 * descriptions, and formats the time difference with TrafficAPI. The gray line closes the fragment
 * and resets the shared selection state in MapViewTouchListener, and tapping the description opens
 * the announcement link. A configuration change rebuilds the view by detaching and reattaching the
 * fragment.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordatec.atutilapi.UtilAPI
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentAnnouncementsDetailBinding
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

class AnnouncementsDetailFragment : Fragment() {
    /**
     * Filled from the arguments on every onCreateView call and null until the first one runs.
     */
    var announcementsId: Long? = null
    var announcementsDescription: String? = null
    var announcementsDescriptionEnglish: String? = null
    var announcementsPriority: Int? = null
    var announcementsTimeDiff: Int? = null
    var announcementsType: Int? = null
    var announcementsLink: String? = null
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAnnouncementsDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAnnouncementsDetailBinding.inflate(inflater,container,false)
        // requireArguments throws IllegalStateException when no bundle was supplied; absent
        // numeric keys read as 0 rather than null, and absent string keys read as null.
        announcementsId = requireArguments().getLong("announcementsId")
        announcementsDescription = requireArguments().getString("announcementsDescription")
        announcementsDescriptionEnglish = requireArguments().getString("announcementsDescriptionEnglish")
        announcementsPriority = requireArguments().getInt("announcementsPriority")
        announcementsTimeDiff = requireArguments().getInt("announcementsTimeDiff")
        announcementsType = requireArguments().getInt("announcementsType")
        announcementsLink = requireArguments().getString("announcementsLink")

        // 1, 2 and 3 map to high, middle and low; any other value, including the 0 read for a
        // missing key, shows uncertain.
        when (announcementsPriority) {
            1 -> {
                binding.textviewAnnouncementsDetailTraffictImpact.text = getString(
                    R.string.trafficImpact, getString(
                        R.string.high
                    )
                )
            }
            2 -> {
                binding.textviewAnnouncementsDetailTraffictImpact.text = getString(
                    R.string.trafficImpact, getString(
                        R.string.middle
                    )
                )
            }
            3 -> {
                binding.textviewAnnouncementsDetailTraffictImpact.text = getString(
                    R.string.trafficImpact, getString(
                        R.string.low
                    )
                )
            }
            else -> {
                binding.textviewAnnouncementsDetailTraffictImpact.text = getString(
                    R.string.trafficImpact, getString(
                        R.string.uncertain
                    )
                )
            }
        }

        //IncidentType
        when (announcementsType) {
            // Types without a case, such as 19 or the 0 from a missing key, fall back to the same
            // icon as 16.
            16 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement16) }
            17 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement17) }
            18 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement18) }
            20 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement20) }
            21 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement21) }
            23 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement23) }
            24 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement24) }
            26 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement26) }
            30 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement30) }
            31 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement31) }
            32 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement32) }
            33 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement33) }
            34 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement34) }
            35 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement35) }
            36 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement36) }
            37 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement37) }
            38 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement38) }
            39 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement39) }
            40 -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement40) }
            else -> { binding.imageviewAnnouncementsDetail.setBackgroundResource(R.drawable.ic_announcement16) }
        }

        // Both en and ar show the English text; every other stored language shows the default
        // description. The preference is read a second time for the ar test.
        if (UtilAPI().sharedPreferencesGetLanguage(requireContext(),"lang","language").equals("en")) {
            binding.textviewAnnouncementsDetailDescription.text = announcementsDescriptionEnglish
        }else if (UtilAPI().sharedPreferencesGetLanguage(requireContext(),"lang","language").equals("ar")) {
            binding.textviewAnnouncementsDetailDescription.text = announcementsDescriptionEnglish
        } else{
            binding.textviewAnnouncementsDetailDescription.text = announcementsDescription
        }

        // getInt never yields null, so the !! cannot throw here; a missing key gives 0, which is
        // what TrafficAPI receives.
        binding.textviewAnnouncementsDetailTimeDiff.text = TrafficAPI().announcementsTimeDiffCalculate(requireContext(),announcementsTimeDiff!!)
        // Listeners are attached on each view creation, after binding points at the freshly
        // inflated views.
        lineGrayAnnouncementskDetailClick()
        textviewAnnouncementsDetailDescriptionClick()
        return binding.root
    }

    private fun lineGrayAnnouncementskDetailClick(){
        binding.lineGrayAnnouncementsDetail.setOnClickListener {
            // Clears the map selection only when boolGraphic is set, and relies on selectedGraphic
            // being non-null whenever it is.
            if(MapViewTouchListener.boolGraphic){
                MapViewTouchListener.selectedGraphic!!.isSelected = false
                MapViewTouchListener.boolGraphic = false
            }
            // Removing the fragment, showing the bottom navigation again and nulling mFragment
            // together leave MapViewTouchListener with no selection and no fragment reference.
            parentFragmentManager.beginTransaction().remove(this).commit()
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility=View.VISIBLE
            MapViewTouchListener.mFragment=null
        }
    }
    private fun textviewAnnouncementsDetailDescriptionClick(){
        binding.textviewAnnouncementsDetailDescription.setOnClickListener {
            // An empty link makes the tap do nothing; any other value is parsed as a URI and
            // opened in a Custom Tab whose toolbar uses colorPrimary.
            if (announcementsLink != ""){
                val builder= CustomTabsIntent.Builder()
                builder.setToolbarColor(ContextCompat.getColor(it.context, R.color.colorPrimary))
                val tabsIntent=builder.build()
                tabsIntent.launchUrl(it.context, Uri.parse(announcementsLink))
            }
        }
    }

    //Handles the layout for screen orientation change
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Detaching and reattaching in one transaction destroys and recreates the view, so
        // onCreateView runs again, inflating the layout for the new configuration and rereading
        // the arguments.
        super.onConfigurationChanged(newConfig)
        val trans = parentFragmentManager.beginTransaction()
        trans.detach(this)
        trans.attach(this)
        trans.commit()
    }

}
