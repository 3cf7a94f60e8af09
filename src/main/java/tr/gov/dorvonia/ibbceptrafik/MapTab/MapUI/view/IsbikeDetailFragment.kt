/*
 * Shows the detail panel for one bike station whose id comes from the "isbikeGuid" argument.
 * onCreateView inflates the binding and registers itself in MapViewTouchListener.mFragment. It
 * then loads the stored layer model, requests live detail and observes the result to fill the name
 * and the empty and filled counts. isbikeLayerModel is shared state: isbikeFavoriteControl assigns
 * it, and the heart listener later reads and mutates it to keep both favourite flags and the
 * favourites store in step. The grey bar removes the fragment, clears the map selection and
 * restores the bottom navigation.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordatec.atutilapi.UtilAPI
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.model.FavoriteIsbikeModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.viewmodel.FavoriteIsbikeViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsbikeLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsbikeServiceModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control.CheckServicesAvailable
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control.DistributeType
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.IsbikeViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentIsbikeBinding
import tr.gov.dorvonia.trafficapi.isbike.dto.FavoriteIsbikeLayerDTO
import tr.gov.dorvonia.trafficapi.isbike.request.IsbikeDetailRequest
import tr.gov.dorvonia.trafficapi.services.IsbikeService

class IsbikeDetailFragment : Fragment() {

    //fragment değişkenleri
    private lateinit var binding: FragmentIsbikeBinding
    private val isbikeViewModel : IsbikeViewModel by viewModels()
    private val favoriteIsbikeViewModel : FavoriteIsbikeViewModel by viewModels()

    //model değişkenleri
    var isbikeLayerModel: IsbikeLayerModel? = null
    var isbikeServiceModel: IsbikeService? = null

    //region override functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentIsbikeBinding.inflate(inflater, container, false)

        // Static reference through which MapViewTouchListener reaches this panel; it is set back
        // to null when the panel closes.
        MapViewTouchListener.mFragment = this
        // The heart listener is registered before isbikeLayerModel is loaded, but it only reads
        // the model when tapped, after the next call has assigned it.
        isbikeFavoriteClick()
        isbikeFavoriteControl()
        buttonRentIsbikeClick()
        lineGrayIsbikeDetailClick()

        return binding.root
    }
    /**
     * Detaching and reattaching forces the view to be rebuilt, so onCreateView runs again and
     * re-binds every listener and observer for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        parentFragmentManager.beginTransaction().apply {
            detach(this@IsbikeDetailFragment)
            attach(this@IsbikeDetailFragment)
            commit()
        }
    }
    //endregion

    //region functions
    private fun isbikeFavoriteControl(){

        // requireArguments throws if no bundle was set, and getInt returns 0 when the key is
        // absent.
        val isbikeGuid = this.requireArguments().getInt("isbikeGuid")
        val bool = favoriteIsbikeViewModel.isIsbikeYourFavorite(requireContext(),isbikeGuid)

        isbikeLayerModel = isbikeViewModel.getIsbikeDetail(requireContext(),isbikeGuid)

        //gelen cevap burada işlenecek
        val req = IsbikeDetailRequest()
        req.setGuid(isbikeGuid)
        // The request only starts the fetch; results arrive through isbikeLiveData. If that is
        // null, the safe call skips observing, and the view-lifecycle owner removes the observer
        // when the view is destroyed.
        isbikeViewModel.getIsbikeDetailService(requireContext(), req)
        isbikeViewModel.isbikeLiveData?.observe(viewLifecycleOwner, Observer<IsbikeServiceModel> {
            with(binding){
                textviewNameIsbike.text = it.isbikeName
                textviewEmptyParkValueIsbike.text = it.isbikeEmpty.toString()
                textviewBikeValueIsbike.text = it.isbikeFilled.toString()
            }
        })

        // When the favourites store already lists this station, both flags on the layer model are
        // forced to 1 and persisted, so the map layer agrees with the favourites list.
        if (bool){
            isbikeLayerModel!!.isbikeFavourite = 1
            isbikeLayerModel!!.isbikeLayerDTO.favourite = 1
            isbikeViewModel.updateIsbikeFavourite(requireContext(),isbikeLayerModel!!)
        }

        // Only the filled heart is set here; otherwise the layout's default drawable stays.
        if (isbikeLayerModel!!.isbikeFavourite == 1){
            binding.imageviewEmptyHeartIsbikeDetail.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_fill_heart, null)
        }
    }
    private fun isbikeFavoriteClick(){

        binding.imageviewEmptyHeartIsbikeDetail.setOnClickListener {
            // The DTO flag decides the toggle direction. Each branch sets both flags together,
            // persists the layer model and then adds or removes the favourites record.
            if (isbikeLayerModel!!.isbikeLayerDTO.favourite == 0){
                binding.imageviewEmptyHeartIsbikeDetail.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_fill_heart, null)
                isbikeLayerModel!!.isbikeLayerDTO.favourite = 1
                isbikeLayerModel!!.isbikeFavourite = 1
                isbikeViewModel.updateIsbikeFavourite(requireContext(), isbikeLayerModel!!)
                // The favourites record carries only the station's guid and name.
                val isbikeFavoriteDTO = FavoriteIsbikeLayerDTO(
                    isbikeLayerModel!!.isbikeGuid,
                    isbikeLayerModel!!.isbikeName,
                )
                val isbikeModel = FavoriteIsbikeModel(isbikeFavoriteDTO)
                isbikeViewModel.insertIsbikeFavourite(requireContext(), isbikeModel)
            }
            else{
                binding.imageviewEmptyHeartIsbikeDetail.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_empty_heart, null)
                isbikeLayerModel!!.isbikeLayerDTO.favourite = 0
                isbikeLayerModel!!.isbikeFavourite = 0
                isbikeViewModel.updateIsbikeFavourite(requireContext(),isbikeLayerModel!!)
                // The favourites record is removed by guid alone.
                isbikeViewModel.deleteIsbikeFavourite(requireContext(), isbikeLayerModel!!.isbikeGuid)
            }
        }
    }
    private fun buttonRentIsbikeClick(){
        binding.buttonRentIsbike.setOnClickListener {
            try{
                // The external app is opened only when Google services are the available
                // distribution; otherwise the tap does nothing. Any exception is logged, not
                // rethrown.
                if(CheckServicesAvailable.getAvailableService(requireContext()) == DistributeType.GOOGLE_SERVICES){
                    UtilAPI().openApp(requireActivity(),"isbike","tr.gov.dorvonia.isbikeNew","GOOGLE")
                }
            }catch (e:Exception){
                Log.d("Error - ",getString(R.string.somethingWentWrong))
            }
        }
    }
    private fun lineGrayIsbikeDetailClick(){

        binding.relativeLineGrayIsbikeDetail.setOnClickListener{
            // boolGraphic marks a selected map graphic; it is deselected before the panel closes.
            if(MapViewTouchListener.boolGraphic){
                MapViewTouchListener.selectedGraphic!!.isSelected = false
                MapViewTouchListener.boolGraphic = false
            }
            // Removing the fragment hides the panel, and the bottom navigation is shown again.
            parentFragmentManager.beginTransaction().remove(this).commit()
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.VISIBLE
            MapViewTouchListener.mFragment = null
        }

    }
    //endregion
}
