package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.model.FavoriteIsparkModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.viewmodel.FavoriteIsparkViewModel
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentFavoriteIsparkBinding
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi

class FavoriteIsparkFragment : Fragment() {
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var favoriteIsparkAdapter: RecyclerView.Adapter<*>
    private val favoriteIsparkViewModel: FavoriteIsparkViewModel by viewModels()
    private lateinit var binding: FragmentFavoriteIsparkBinding
    var favoriteIsparkArrayList: ArrayList<FavoriteIsparkModel> =
        ArrayList<FavoriteIsparkModel>()

    /**
     * onCreateView method is the first method to be created when creating a fragment.
     * When the fragment is first drawn, this method is triggered.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View to be displayed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding has to exist before getAllFavoriteIspark runs, because that method writes to
        // its views.
        binding = FragmentFavoriteIsparkBinding.inflate(inflater, container, false)

        // Get the favorite data as Ispark objects from the Database
        getAllFavoriteIspark()

        return binding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    public override fun getView(): View? {
        return super.getView()
    }

    /**
     * onResume method is the method to be created when coming to the fragment.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * onStart method is the method to be created when coming to the fragment.
     */
    override fun onStart() {
        super.onStart()
    }

    /**
     * Loads the favorite Ispark records from the database and binds them to the list
     * <p>
     * (Uses @favoriteIsparkViewModel.getAllIsparkFavorite())
     */
    private fun getAllFavoriteIspark() {
        // Clear the array, if it is not empty, before load the data
        if (TrafficMapApi.favoriteIsparkArrayList != null) {
            // Both lists are cleared together so a reload does not append the same favorites a
            // second time.
            if (!TrafficMapApi.favoriteIsparkArrayList!!.isEmpty()) {
                TrafficMapApi.favoriteIsparkArrayList!!.clear()
                favoriteIsparkArrayList.clear()
            }
        }

        // Get the favorite data as Ispark objects from the Database
        val context = requireContext()
        // requireContext throws if the fragment is not attached, which does not happen here
        // because this runs from onCreateView.
        favoriteIsparkViewModel.getAllIsparkFavorite(context)
        // The shared list is read as soon as getAllIsparkFavorite returns, so that call must have
        // filled it and left it non-null by then. When it is empty, the no-data text is shown and
        // an empty adapter is still attached.
        if (!TrafficMapApi.favoriteIsparkArrayList!!.isEmpty()) for (index in 0 until TrafficMapApi.favoriteIsparkArrayList!!.size) {
            favoriteIsparkArrayList.add(
                FavoriteIsparkModel(
                    TrafficMapApi.favoriteIsparkArrayList!![index]
                )
            )
        }
        else
        //If there is no data inside the database, this line show that text
            binding.textviewFavoriteNoIspark.visibility = View.VISIBLE

        // Set up the list layout
        viewManager = LinearLayoutManager(context)
        // The list's own size does not depend on its contents, so RecyclerView can skip relayout
        // when items change.
        binding.recyclerviewFavoriteIspark.setHasFixedSize(true)
        binding.recyclerviewFavoriteIspark.layoutManager = viewManager
        // The adapter gets this fragment's list itself, so later changes to
        // favoriteIsparkArrayList appear once the adapter is notified.
        favoriteIsparkAdapter = FavoriteIsparkAdapter(favoriteIsparkArrayList)

        // This will pass the ArrayList to our Adapter
        binding.recyclerviewFavoriteIspark.adapter = favoriteIsparkAdapter
    } //end of the getAllFavoriteIspark() method
}
