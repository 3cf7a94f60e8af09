/*
 * Shows the stored favorite bike stations as a vertical list, or a no-favorites message when there
 * are none. On each onCreateView it clears the shared TrafficMapApi list and its own copy, then
 * asks the view model to load favorites for the current context. It then wraps each shared entry
 * in a FavoriteIsbikeModel and hands the list to a new FavoriteIsbikeAdapter. The shared list is
 * read straight after the view model call, so entries appear only if that call fills the list
 * before returning.
 */
package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.model.FavoriteIsbikeModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.viewmodel.FavoriteIsbikeViewModel
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentFavoriteIsbikeBinding
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi

class FavoriteIsbikeFragment : Fragment() {

    private lateinit var binding: FragmentFavoriteIsbikeBinding
    private val favoriteIsbikeViewModel: FavoriteIsbikeViewModel by viewModels()
    /**
     * This list is owned here and passed to the adapter by reference. It is cleared and refilled
     * on each load.
     */
    private var favoriteIsbikeArrayList: ArrayList<FavoriteIsbikeModel> = ArrayList()

    private lateinit var favoriteIsbikeAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavoriteIsbikeBinding.inflate(inflater, container, false)

        getAllFavoriteIsbike()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getView(): View? {
        return super.getView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun getAllFavoriteIsbike () {
        // Both lists are cleared only when the shared list is non-null and non-empty.
        if (TrafficMapApi.favoriteIsbikeArrayList != null && TrafficMapApi.favoriteIsbikeArrayList!!.isNotEmpty()) {
            TrafficMapApi.favoriteIsbikeArrayList!!.clear() // Önceki verileri sıfırla
            favoriteIsbikeArrayList.clear() // Önceki verileri sıfırla
        }
        favoriteIsbikeViewModel.getAllIsbikeFavorite(requireContext()) // Favori İsbike liste ekranı açıldığında veri çekme

        // The !! throws if the shared list is still null after the view model call.
        if (!TrafficMapApi.favoriteIsbikeArrayList!!.isEmpty()) {
            for (i in 0 until TrafficMapApi.favoriteIsbikeArrayList!!.size) {
                // Copies entries in order. For example, two shared entries become two models at
                // indices 0 and 1.
                favoriteIsbikeArrayList.add(FavoriteIsbikeModel(TrafficMapApi.favoriteIsbikeArrayList!![i]))
            }
        } else {
            // Shown when nothing was loaded, in which case the adapter gets an empty list.
            binding.textviewFavoriteNoIsbike.visibility = View.VISIBLE
        }

        viewManager = LinearLayoutManager(requireContext())
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // relayout.
        binding.recyclerviewFavoriteIsbike.setHasFixedSize(true)
        binding.recyclerviewFavoriteIsbike.layoutManager = viewManager

        // A new adapter is built on every load, wrapping the freshly filled local list.
        favoriteIsbikeAdapter = FavoriteIsbikeAdapter(favoriteIsbikeArrayList)
        binding.recyclerviewFavoriteIsbike.adapter = favoriteIsbikeAdapter
    }

}
