/*
 * Shows the About screen as a vertical list of seven fixed rows. Tapping a row opens a web page,
 * the help screen, the phone dialer, an email composer or a link. getAboutModels supplies the row
 * titles to AboutAdapter. RecyclerItemClickListener turns a tap on a row into onItemClick with
 * that row's adapter position, and a when block maps the position back to an action. Web rows go
 * through itemviewClick, which packs the address, title and optional font size into extras for
 * WebViewActivity.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.model.AboutModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityAboutBinding

class AboutActivity: AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the combined system bar, navigation bar and display cutout insets so
        // content stays clear of them; returning CONSUMED keeps child views from receiving the
        // same insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.navigationBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        imageviewAboutBackClick()
        binding.recyclerviewAbout.also {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.adapter = AboutAdapter(getAboutModels())
            it.addOnItemTouchListener(RecyclerItemClickListener(this, it, (object :
                RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Positions follow the order of getAboutModels, 0 to 6, so adding or
                    // reordering a row there means changing these branches too; a position with no
                    // branch, such as -1 for a row being removed, does nothing.
                    when (position) {
                        // view is non-null here because onInterceptTouchEvent only reports a child
                        // it found under the touch; only this row asks for a custom font size, 40.
                        0 -> itemviewClick(
                            context = view!!.context,
                            url = getString(R.string.IMMTrafficDirectorateAndMobileTrafficURL),
                            webViewName = getString(R.string.IMMTrafficDirectorateAndMobileTraffic),
                            customFontSize = true,
                            fontsize = 40
                        )
                        1 -> itemviewClick(
                            context = view!!.context,
                            url = getString(R.string.trafficDirectorateMissionAndVisionURL),
                            webViewName = getString(R.string.trafficDirectorateMissionAndVision),
                            customFontSize = false
                        )
                        2 -> itemviewClick(
                            context = view!!.context,
                            url = getString(R.string.ourAuthoritiesAndResponsibilitiesURL),
                            webViewName = getString(R.string.ourAuthoritiesAndResponsibilities),
                            customFontSize = false
                        )
                        3 -> {
                            val intent = Intent(this@AboutActivity, FrequentlyAskedQuestionsActivity::class.java)
                            intent.putExtra("isFirst", false)
                            startActivity(intent)
                        }
                        4 -> {

                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user, so no call permission is needed.
                            val intent = Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:5550100")
                            )
                            view!!.context.startActivity(intent)


                        }
                        5 -> {
                            sendEmail()
                        }
                        6 -> {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.twitterURL))
                            )
                            startActivity(intent)
                        }
                    }
                }

                override fun onLongItemClick(view: View?, position: Int) {}
            })))
        }
    }

    /**
     * Row order here defines the positions the click handler switches on; each call builds a new
     * list from the current string resources.
     */
    fun getAboutModels(): MutableList<AboutModel> {

        return mutableListOf(
            AboutModel(getString(R.string.IMMTrafficDirectorateAndMobileTraffic)),
            AboutModel(getString(R.string.trafficDirectorateMissionAndVision)),
            AboutModel(getString(R.string.ourAuthoritiesAndResponsibilities)),
            AboutModel(getString(R.string.frequentlyAskedQuestions)),
            AboutModel(getString(R.string.contact4444154)),
            AboutModel(getString(R.string.eMailuymibbgovtr)),
            AboutModel(getString(R.string.twitter4444154))
        )

    }

    /**
     * Turns raw touches on a RecyclerView into item clicks. During interception, touches are fed
     * to a GestureDetector, and a completed single tap on a row is reported through mListener with
     * that row's adapter position.
     */
    class RecyclerItemClickListener(
        context: Context?,
        recyclerView: RecyclerView,
        private val mListener: OnItemClickListener?
    ) :
        RecyclerView.OnItemTouchListener {
        var mGestureDetector: GestureDetector
        override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
            val childView = view.findChildViewUnder(e.x, e.y)
            // Because of short-circuiting, the detector only sees events over a row while a
            // listener is set; it returns true on the up event of a single tap, since
            // onSingleTapUp returns true.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView))
                // Returning true claims the gesture, so the row's own views do not also handle
                // this tap.
                return true
            }
            return false
        }

        override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        interface OnItemClickListener {
            fun onItemClick(view: View?, position: Int)
            fun onLongItemClick(view: View?, position: Int)
        }

        /**
         * mGestureDetector has no initializer, so it must be assigned here before any touch
         * arrives; recyclerView is captured for hit-testing long presses.
         */
        init {
            mGestureDetector = GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        return true
                    }

                    // Long presses fire from the detector's own timer rather than from an incoming
                    // event, so the row is looked up again at the press coordinates.
                    override fun onLongPress(e: MotionEvent) {
                        val child = recyclerView.findChildViewUnder(e.x, e.y)
                        if (child != null && mListener != null) {
                            mListener.onLongItemClick(
                                child,
                                recyclerView.getChildAdapterPosition(
                                    child
                                )
                            )
                        }
                    }
                })
        }
    }

    /**
     * ACTION_SENDTO with a mailto address limits handlers to email apps; the subject is prefilled
     * with the app name, and the chooser gets an empty title.
     */
    private fun sendEmail() {

        val intent = Intent(
            Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", "info@mail.example", null)
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        startActivity(Intent.createChooser(intent, ""))
    }

    /**
     * url, webViewName and webViewCustomFontSize are always sent, but webViewFontSize is added
     * only when customFontSize is true, so rows 1 and 2 carry no size extra.
     */
    private fun itemviewClick(context: Context?, url: String, webViewName: String, customFontSize: Boolean = false, fontsize: Int? = null) {

        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url",url)
        intent.putExtra("webViewName",webViewName)
        intent.putExtra("webViewCustomFontSize",customFontSize)

        if(customFontSize) {
            intent.putExtra("webViewFontSize", fontsize)
        }

        context!!.startActivity(intent)
    }
    private fun imageviewAboutBackClick(){
        // Uses the inherited back handling, the same path as the system back action.
        binding.imageviewAboutBack.setOnClickListener {
            super.onBackPressed()
        }
    }
}
