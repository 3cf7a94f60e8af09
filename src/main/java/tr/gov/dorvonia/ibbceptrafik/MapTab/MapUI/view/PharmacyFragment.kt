/*
 * Shows one pharmacy's name, phone and address over the map, read from four string arguments. The
 * gray bar closes the panel: it clears the selected marker, removes this fragment, shows the
 * bottom navigation and clears MapViewTouchListener.mFragment. These are the same steps
 * MapFragment.detailFragmentGone performs from outside. Tapping the phone number opens the dialer.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentPharmacyBinding

class PharmacyFragment : Fragment() {
    private lateinit var binding: FragmentPharmacyBinding
    var pharmacyName: String? = null
    var pharmacyAddress: String? = null
    var pharmacyCountyName: String? = null
    var pharmacyPhone: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPharmacyBinding.inflate(inflater, container, false)

        // requireArguments throws when the fragment was created without a Bundle. A missing key
        // gives null, which shows as empty text for the name and phone but as the word null inside
        // the address template.
        pharmacyName = requireArguments().getString("pharmacyName")
        pharmacyAddress = requireArguments().getString("pharmacyAddress")
        pharmacyCountyName = requireArguments().getString("pharmacyCountyName")
        pharmacyPhone = requireArguments().getString("pharmacyPhone")

        binding.textviewPharmacyName.text = pharmacyName
        binding.textviewPharmacyPhone.text = pharmacyPhone
        binding.textviewPharmacyAddress.text = "$pharmacyAddress\n$pharmacyCountyName"

        lineGrayPharmacyClick()
        textviewPharmacyPhoneClick()

        return binding.root
    }

    private fun lineGrayPharmacyClick() {
        binding.relativeLineGrayPharmacy.setOnClickListener {

            if (MapViewTouchListener.boolGraphic) {
                MapViewTouchListener.selectedGraphic!!.isSelected = false
                MapViewTouchListener.boolGraphic = false
            }

            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
            val bnMenu: BottomNavigationView =
                requireActivity().findViewById(R.id.bottomNavigation) as BottomNavigationView
            bnMenu.visibility = View.VISIBLE
            MapViewTouchListener.mFragment = null
        }
    }

    private fun textviewPharmacyPhoneClick() {
        binding.textviewPharmacyPhone.setOnClickListener {
            // ACTION_DIAL only fills the number in the dialer and needs no call permission. A null
            // phone produces "tel:null".
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${pharmacyPhone}"))
            requireContext().startActivity(intent)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Detaching and reattaching rebuilds this fragment's view, so the layout is inflated again
        // for the new configuration. The arguments keep the pharmacy data.
        parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
    }

}
