/*
 * Shows a charging station's name, model and socket details in a panel over the map, reading them
 * all from fragment arguments. Tapping the gray line row closes the panel. It deselects the
 * graphic recorded in MapViewTouchListener's shared fields, removes this fragment, shows the
 * bottom navigation again and clears MapViewTouchListener.mFragment. On a configuration change the
 * view is rebuilt by detaching and reattaching the fragment.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentChargingStationBinding

class ChargingStationFragment : Fragment() {

    var chargingStationId: Int? = null
    var chargingStationName: String? = null
    var chargingStationModel: String? = null
    var chargingStationSocketInfo: String? = null
    private lateinit var binding: FragmentChargingStationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentChargingStationBinding.inflate(inflater, container, false)

        // getInt yields 0 when "chargingStationNo" is absent, while requireArguments throws if no
        // arguments bundle was set at all.
        chargingStationId = requireArguments().getInt("chargingStationNo")
        chargingStationName = requireArguments().getString("chargingStationName")
        chargingStationModel = requireArguments().getString("chargingStationModel")
        chargingStationSocketInfo = requireArguments().getString("chargingStationSocketInfo")

        binding.textviewChargingStation.text = chargingStationName
        binding.textviewStationModelValue.text = chargingStationModel
        // Socket entries arrive pipe-separated, so "Type2|CCS" is shown as two lines.
        binding.textviewSocketValue.text = chargingStationSocketInfo!!.replace("|","\n")

        lineGrayChargingStationClick()

        return binding.root
    }

    private fun lineGrayChargingStationClick() {
        binding.relativeLineGrayChargingStationDetail.setOnClickListener {
            // The flag is compared with == true; when it is set, selectedGraphic must be non-null.
            // The graphic is deselected and the flag cleared together, keeping the two shared
            // fields consistent.
            if (MapViewTouchListener.boolGraphic == true) {
                val graphic =
                    MapViewTouchListener.selectedGraphic
                graphic!!.isSelected = false
                MapViewTouchListener.boolGraphic = false
            }
            val fragmentManager: FragmentManager = parentFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(this@ChargingStationFragment).commit()

            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.VISIBLE

            // Reset so the shared reference no longer points at this removed fragment.
            MapViewTouchListener.mFragment = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Detaching and reattaching in one transaction destroys and recreates the view.
        // onCreateView then re-inflates the layout for the new configuration and rebinds the
        // argument values.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.detach(this)
        transaction.attach(this)
        transaction.commit()
    }
}
