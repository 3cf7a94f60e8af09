package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.FavoritesUI.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the favorites ViewPager with their tab titles. POSITION_NONE makes every
 * notifyDataSetChanged rebuild the page views, so each list is read again.
 */
class FavoriteAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentList = ArrayList<Fragment>()
    private val fragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence = fragmentTitleList[position]

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }

    /**
     * A fragment that is not in the list (or null) leaves the pages as they are.
     */
    fun removeFragment(fragment: Fragment?, title: String) {
        val index = fragmentList.indexOf(fragment)
        if (index >= 0) {
            fragmentList.removeAt(index)
            fragmentTitleList.removeAt(index)
        }
    }
}
