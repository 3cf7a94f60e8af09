/*
 * Shows the detail panel for one parking lot over the map and lets the user toggle it as a
 * favorite. When the view is created, the fragment reads the "isparkId" argument, loads the layer
 * model and requests the detail data. It fills the text fields each time the detail LiveData
 * emits. The heart icon writes the favorite flag to both the layer model and its DTO, saves it
 * through the view model, and inserts or deletes a favorite record. While the panel is shown, the
 * fragment is held in MapViewTouchListener.mFragment, and tapping the gray line clears that
 * reference.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.google.android.material.bottomnavigation.BottomNavigationView

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.model.FavoriteIsparkModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.viewmodel.FavoriteIsparkViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsparkLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsparkServiceModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.IsparkViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentIsparkBinding
import tr.gov.dorvonia.trafficapi.ispark.dto.FavoriteIsparkLayerDTO

class IsparkDetailFragment : Fragment() {
  private lateinit var binding: FragmentIsparkBinding
  private val isparkViewModel: IsparkViewModel by viewModels()
  private val favoriteIsparkViewModel: FavoriteIsparkViewModel by viewModels()
  var isparkLayerModel: IsparkLayerModel? = null
  var isparkServiceModel: IsparkServiceModel? = null
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentIsparkBinding.inflate(inflater, container, false)
    // This static reference is cleared only by the gray-line tap handler, so other ways of
    // removing the fragment leave it set.
    MapViewTouchListener.mFragment = this
    // This call must stay before the click setup, because it assigns isparkLayerModel, which the
    // heart handler dereferences with !!.
    isparkFavoriteControl()
    isparkFavoriteClick()
    lineGrayIsparkDetailClick()
    return binding.root
  }

  private fun isparkFavoriteControl() {
    // requireArguments throws if the fragment was created without a Bundle. If the key is absent,
    // getInt returns 0.
    val isparkId = requireArguments().getInt("isparkId")
    // The favorite state is read once per view creation and is not refreshed when later emissions
    // arrive.
    var bool =
      this.favoriteIsparkViewModel.isIsparkYourFavorite(requireContext(), isparkId)
    isparkLayerModel =
      this.isparkViewModel.getIsparkDetail(requireContext(), isparkId)
    this.isparkViewModel.getIsparkDetailService(requireContext(), isparkId)
    this.isparkViewModel.isparkDetailLiveData?.observe(viewLifecycleOwner)
    {
      binding.textviewNameIsparkDetail.text = it.isparkDetailName
      // Occupancy uses integer math. For example, capacity 200 with 50 empty gives (150 * 100) /
      // 200 = 75, shown as "% 75". A capacity of 0 shows 0 instead of dividing by zero.
      binding.textviewSolidityRatioValueIsparkDetail.text =
        "%" + " " +
                (if (it.isparkDetailCapacity != 0) (it.isparkDetailCapacity - it.isparkDetailEmptyCapacity) * 100 / it.isparkDetailCapacity else 0).toString()
      binding.textviewCapacityValueIsparkDetail.text =
        it.isparkDetailEmptyCapacity.toString() + " / " + it.isparkDetailCapacity.toString()
      binding.textviewWorkingHoursValueIsparkDetail.text = it.isparkDetailWorkingHours
      // This branch only ever marks the lot as a favorite. A false result leaves the model's
      // current flag and the icon unchanged.
      if (bool) {
        isparkLayerModel!!.isparkFavourite = 1
        isparkLayerModel!!.isparkLayerDTO.favourite = 1
        this.isparkViewModel.updateIsparkFavourite(requireContext(), isparkLayerModel!!)
        val isparkFavourite = isparkLayerModel!!.isparkFavourite
        if (isparkFavourite == 1) {
          binding.imageviewEmptyHeartIsparkDetail.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_fill_heart, null
          )

        }
      }
    }

  }

  private fun isparkFavoriteClick() {
    binding.imageviewEmptyHeartIsparkDetail.setOnClickListener()
    {
      // Only 0 counts as not favorite. Any other value takes the removal branch.
      if (isparkLayerModel!!.isparkFavourite == 0) {
        it.background = ResourcesCompat.getDrawable(
          resources,
          R.drawable.ic_fill_heart, null
        )
        // The DTO and the model flag are kept equal before updateIsparkFavourite saves the model.
        isparkLayerModel!!.isparkLayerDTO.favourite = 1
        isparkLayerModel!!.isparkFavourite = 1
        this.isparkViewModel.updateIsparkFavourite(requireContext(), isparkLayerModel!!)
        this.isparkViewModel.insertIsparkFavourite(
          requireContext(),
          FavoriteIsparkModel(
            FavoriteIsparkLayerDTO(
              isparkLayerModel!!.isparkId,
              isparkLayerModel!!.isparkName
            )
          )
        )
      } else {
        it.background =
          ResourcesCompat.getDrawable(resources, R.drawable.ic_empty_heart, null)
        isparkLayerModel!!.isparkLayerDTO.favourite = 0
        isparkLayerModel!!.isparkFavourite = 0
        this.isparkViewModel.updateIsparkFavourite(requireContext(), isparkLayerModel!!)
        this.isparkViewModel.deleteIsparkFavourite(
          requireContext(),
          isparkLayerModel!!.isparkId
        )
      }
    }
  }

  private fun lineGrayIsparkDetailClick() {
    binding.relativeLineGrayIsparkDetail.setOnClickListener()
    {
      if (MapViewTouchListener.boolGraphic) {
        // When boolGraphic is true, selectedGraphic is expected to be non-null.
        MapViewTouchListener.selectedGraphic!!.setSelected(false)
        MapViewTouchListener.boolGraphic = false
      }
      // The bottom navigation bar is shown again here because the panel is closing.
      this.parentFragmentManager.beginTransaction().remove(this@IsparkDetailFragment).commit()
      requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility =
        View.VISIBLE
      MapViewTouchListener.mFragment = null
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Detaching and reattaching rebuilds the view, so onCreateView runs again. This re-reads the
    // arguments, re-registers the observer and re-sets mFragment.
    parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
  }
}
