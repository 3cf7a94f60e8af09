/*
 * Shows the stored camera favourites each time its view is created. The view model refills the
 * shared TrafficMapApi list on the calling thread, the fragment wraps each entry in a
 * FavoriteCameraModel, and a new adapter gets the resulting list. When the shared list is null or
 * empty, a no-camera message is shown instead of rows.
 */
package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.model.FavoriteCameraModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.viewmodel.FavoriteCameraViewModel
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentFavoriteCameraBinding
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi

/**
 * Lists camera favorites by copying the shared TrafficMapApi list into a local list that backs the
 * adapter.
 */
class FavoriteCameraFragment : Fragment() {

    private lateinit var binding: FragmentFavoriteCameraBinding
    private val favoriteCameraViewModel: FavoriteCameraViewModel by viewModels()
    /**
     * Lives as long as the fragment instance, across view recreations. It is cleared at the start
     * of each load so entries are not doubled.
     */
    private var favoriteCameraArrayList: ArrayList<FavoriteCameraModel> = ArrayList()

    private lateinit var favoriteCameraAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before the load runs, because the load writes to the binding's
        // views.
        binding = FragmentFavoriteCameraBinding.inflate(inflater, container, false)

        getAllFavoriteCamera()

        return binding.root
    }

    private fun getAllFavoriteCamera() {
        // Without this clear, each view recreation would append the favourites again.
        favoriteCameraArrayList.clear()
        // Replaces TrafficMapApi.favoriteCameraArrayList with the stored favorites.
        favoriteCameraViewModel.getAllCameraFavorite(requireContext())

        // The shared list is read only after the view-model call has replaced it.
        if (!TrafficMapApi.favoriteCameraArrayList.isNullOrEmpty()) {
            for (favoriteCamera in TrafficMapApi.favoriteCameraArrayList!!) {
                favoriteCameraArrayList.add(FavoriteCameraModel(favoriteCamera))
            }
        } else {
            // Only ever set to visible here, and the adapter is still attached, with an empty
            // list.
            binding.textviewFavoriteNoCamera.visibility = View.VISIBLE
        }

        viewManager = LinearLayoutManager(requireContext())
        // Declares that item changes do not change the RecyclerView's own size.
        binding.recyclerviewFavoriteCamera.setHasFixedSize(true)
        binding.recyclerviewFavoriteCamera.layoutManager = viewManager

        // The adapter keeps a reference to favoriteCameraArrayList, not a copy.
        favoriteCameraAdapter = FavoriteCameraAdapter(favoriteCameraArrayList)
        binding.recyclerviewFavoriteCamera.adapter = favoriteCameraAdapter
    }
}
