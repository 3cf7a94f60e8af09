/*
 * Shows favorite cameras, bike stations and parking spots as three tabbed pages, each page a child
 * fragment held in a FavoriteAdapter. onCreateView inflates the binding, builds the adapter and
 * calls addFragment. addFragment creates the three page fragments, registers them with titles,
 * attaches the pager to the tab layout and listens for page selection. onDestroyView removes the
 * same three fragments through the activity's fragment manager, so addFragment must have run
 * first. setUserVisibleHint rebuilds the pages when the fragment becomes visible with a view but
 * an empty adapter.
 */
package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.FavoritesUI.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.view.FavoriteCameraFragment
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.view.FavoriteIsbikeFragment
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.view.FavoriteIsparkFragment
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentFavoriteBinding

class FavoriteFragment : Fragment() {

    /**
     * Created in onCreateView. setUserVisibleHint reads its count only after checking that a view
     * exists, which is the point at which this field has been set.
     */
    lateinit var adapter: FavoriteAdapter
    private lateinit var binding: FragmentFavoriteBinding
    var favoriteFragment: Fragment? = null

    /**
     * These three fields are assigned by addFragment and read with !! by removeFragments. They
     * stay null until addFragment has run.
     */
    var favoriteCameraFragment : FavoriteCameraFragment? = null
    var favoriteIsparkFragment : FavoriteIsparkFragment? = null
    var favoriteIsbikeFragment : FavoriteIsbikeFragment? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        adapter = FavoriteAdapter(parentFragmentManager)
        addFragment()
        adapter.removeFragment(favoriteFragment,"null")
        adapter.notifyDataSetChanged()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeFragments()
    }

    fun removeFragments(){
        // Each removal is a separate transaction committed with commitAllowingStateLoss, so it
        // still runs after the activity has saved its state. Each !! throws if addFragment never
        // assigned that field.
        val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.remove(favoriteIsbikeFragment!!).commitAllowingStateLoss()
        val transactionIspark: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        transactionIspark.remove(favoriteIsparkFragment!!).commitAllowingStateLoss()
        val transactionCamera: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        transactionCamera.remove(favoriteCameraFragment!!).commitAllowingStateLoss()

    }
    /**
     * Every call creates fresh page instances and overwrites the fields. The order of the
     * adapter.addFragment calls sets the tab order: camera, isbike, then ispark.
     */
    fun addFragment(){
        favoriteCameraFragment = FavoriteCameraFragment()
        favoriteIsparkFragment = FavoriteIsparkFragment()
        favoriteIsbikeFragment = FavoriteIsbikeFragment()
        adapter.addFragment(favoriteCameraFragment!!,getString(R.string.camera))
        adapter.addFragment(favoriteIsbikeFragment!!,getString(R.string.isbike))
        adapter.addFragment(favoriteIsparkFragment!!,getString(R.string.ispark))

        binding.run {
            // With three pages, a limit of 3 keeps every page alive while swiping instead of
            // destroying and recreating the page views.
            frameViewpager.offscreenPageLimit = 3
            frameViewpager.adapter = adapter
        }


        // Links the tabs to the pager, so the tabs follow the pages registered above.
        binding.tabLayout.setupWithViewPager(binding.frameViewpager)
        binding.frameViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            // Runs on every page change. It refreshes the adapter and sets currentItem to the page
            // that was just selected.
            override fun onPageSelected(position: Int) {
                adapter.notifyDataSetChanged()
                binding.frameViewpager.currentItem = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // view != null ensures the binding exists. count == 0 stops a second set of pages from
        // being added on later visibility changes.
        if (isVisibleToUser && view != null && adapter.count == 0) {
            this.addFragment()
            adapter.notifyDataSetChanged()
        }
    }

}
