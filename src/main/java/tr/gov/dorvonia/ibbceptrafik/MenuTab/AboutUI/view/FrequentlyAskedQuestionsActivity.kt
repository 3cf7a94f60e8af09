/*
 * Pages through help screens in a ViewPager whose pages are the FrequentlyAskedQuestionsModel
 * values, in order. The page-change listener keeps the previous button hidden on the first page.
 * The next button advances until the last page and then leaves the help, as skip does. leaveHelp
 * reads the launch intent to decide whether MainActivity starts in a fresh task before this screen
 * finishes.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.model.FrequentlyAskedQuestionsModel
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityFrequentlyAskedQuestionsBinding

/**
 * The help pages (FrequentlyAskedQuestionsModel) with previous, skip and next. Opened with
 * "isFirst" = true on the first run, where leaving the pages goes on to MainActivity; otherwise
 * leaving them returns to the caller.
 */
class FrequentlyAskedQuestionsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFrequentlyAskedQuestionsBinding
    /**
     * The enum's declaration order is the page order, and its size is the page count.
     */
    private val pages = FrequentlyAskedQuestionsModel.values()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFrequentlyAskedQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.helpViewPager.adapter = HelpPagerAdapter()
        binding.helpViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updatePreviousButton(position)
            }
        })
        // The listener fires only on later page changes, so the first page's button state is set
        // here by hand.
        updatePreviousButton(0)

        binding.buttonPrevious.setOnClickListener {
            // Never runs on the first page, because the button is invisible there and invisible
            // views take no clicks.
            binding.helpViewPager.currentItem = binding.helpViewPager.currentItem - 1
        }
        binding.buttonNext.setOnClickListener {
            // For example, with three pages, indexes 0 and 1 move forward and index 2 leaves the
            // help instead.
            if (binding.helpViewPager.currentItem < pages.size - 1) {
                binding.helpViewPager.currentItem = binding.helpViewPager.currentItem + 1
            } else {
                leaveHelp()
            }
        }
        binding.buttonSkip.setOnClickListener {
            leaveHelp()
        }
    }

    private fun updatePreviousButton(position: Int) {
        binding.buttonPrevious.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
    }

    private fun leaveHelp() {
        if (intent.getBooleanExtra("isFirst", false)) {
            // The splash is still below this screen on the first run; a new task drops it.
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        finish()
    }

    private inner class HelpPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = pages.size

        /**
         * instantiateItem returns the page view itself as its key, so identity with the view
         * decides which page an object belongs to.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page inflates the layout id of its enum entry; a null id throws here.
            val page = LayoutInflater.from(container.context).inflate(pages[position].layoutResId!!, container, false)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
