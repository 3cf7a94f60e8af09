/*
 * Shows a HavaIst point's detail panel over the map, filled from the "havaIstId" and "havaIstName"
 * arguments. Its close flow matches the charging station panel. A tap on the gray row deselects
 * the shared selected graphic, removes the fragment, restores the bottom navigation and clears
 * MapViewTouchListener.mFragment. Configuration changes re-inflate the view.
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
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentHavaIstBinding

class HavaIstFragment : Fragment() {

    var havaIstId: Int? = null
    var havaIstName: String? = null
    private lateinit var binding: FragmentHavaIstBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentHavaIstBinding.inflate(inflater, container, false)

        // getInt gives 0 when "havaIstId" is missing.
        havaIstId = requireArguments().getInt("havaIstId")
        havaIstName = requireArguments().getString("havaIstName")

        binding.textviewNameHavaIst.text = havaIstName

        lineGrayHavaIstClick()

        return binding.root
    }

    private fun lineGrayHavaIstClick() {
        binding.relativeLineGrayHavaIstDetail.setOnClickListener {
            // When boolGraphic is true, selectedGraphic must be non-null, or the !! below throws.
            if (MapViewTouchListener.boolGraphic) {
                val graphic =
                    MapViewTouchListener.selectedGraphic
                graphic!!.isSelected = false
                MapViewTouchListener.boolGraphic = false
            }
            val fragmentManager: FragmentManager = parentFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(this@HavaIstFragment).commit()

            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.VISIBLE

            MapViewTouchListener.mFragment = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Detach then attach recreates the view, so onCreateView re-reads the arguments and
        // reapplies the name after the configuration change.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.detach(this)
        transaction.attach(this)
        transaction.commit()
    }
}
