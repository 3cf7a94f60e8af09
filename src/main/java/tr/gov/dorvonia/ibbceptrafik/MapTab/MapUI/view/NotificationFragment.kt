/*
 * Shows a traffic notification form over a map and sends the user's report. The host must call
 * setDependencies first to supply the map view and a send icon; onCreateView then inflates the
 * form, sets up click handlers, builds a request model with defaults and links the accessibility
 * order. Taps on type buttons set FeedbackType, and lane taps build the selectedLane text. On
 * submit, the map coordinates, stored user id and description are written into the same model,
 * which is posted through NotificationViewModel; a response with Result 1 hides the form.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.esri.arcgisruntime.mapping.view.MapView
import com.nordatec.atutilapi.UtilAPI
import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel.AndroidConfigurationViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.model.NotificationRequestModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.viewmodel.NotificationViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentNotificationBinding

class NotificationFragment : Fragment() {
    /**
     * Built in onCreateView, so touching it before the view exists throws
     * UninitializedPropertyAccessException; the click handlers mutate this one instance across
     * submissions.
     */
    lateinit var notificationRequestModel : NotificationRequestModel
    private var notificationViewModel : NotificationViewModel? = null
    private var mapMobileTraffic : MapView? = null
    private var imageview_send_not : ImageView? = null
    private lateinit var binding : FragmentNotificationBinding
    private var androidConfigurationViewModel : AndroidConfigurationViewModel? = null
    /**
     * Holds one " - <lane name>" piece per selected lane, in tap order, and is appended to the
     * description on submit.
     */
    var selectedLane = ""

    /**
     * Must run before the add or close buttons are tapped or a configuration change arrives,
     * because those paths dereference both fields with !!.
     */
    fun setDependencies(mapView : MapView, imageView : ImageView){
        mapMobileTraffic = mapView
        imageview_send_not = imageView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container : ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationBinding.inflate(inflater,container,false)
        val view = binding.root
        prepareSUPNotificationItemClicks(view)
        // The add click reassigns XCoord, YCoord, MobileUserId, MobileUserType and Description
        // before posting, so those constructor values never reach postNotification.
        notificationRequestModel = NotificationRequestModel(
            1,
            "Test",
            "29.002821",
            "41.041421",
            0,
            2
        )

        // Resets the form to the accident type; FeedbackType 16 and the green background must
        // match the accident button's own click handler so the default and a tap produce the same
        // state.
        selectedLane = ""
        setSUPSymbolsBackground()
        binding.imagebuttonTrafficaccident.setBackgroundResource(
            R.drawable.ic_not_background_green_square)
        notificationRequestModel.FeedbackType = 16
        binding.edittextOpinionSuggestion.text.clear()
        setupAccessibility()
        return  binding.root
    }

    /**
     * Marks the accident button as selected to match the default type, hides the text labels from
     * screen readers so each button is announced once by its description, and chains the traversal
     * order.
     */
    fun setupAccessibility() {
        binding.imagebuttonTrafficaccident.isSelected = true
        binding.textviewComment.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.textviewJam.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.text.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.textviewRoadwork.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.textviewBreakdown.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.imagebuttonComment.contentDescription = getString(R.string.traffic_comment)
        binding.imagebuttonTrafficjam.contentDescription = getString(R.string.traffic_jam)
        binding.imagebuttonTrafficaccident.contentDescription = getString(R.string.traffic_accident)
        binding.imagebuttonRoadwork.contentDescription = getString(R.string.traffic_workroad)
        binding.imagebuttonBreakdown.contentDescription = getString(R.string.traffic_breakdown)
        // Each call puts its first view after its second, giving accident, jam, roadwork,
        // breakdown, comment, the three lane markers, the text box, add button, accident label,
        // close button.
        setNext(binding.imagebuttonTrafficjam, binding.imagebuttonTrafficaccident)
        setNext(binding.imagebuttonRoadwork, binding.imagebuttonTrafficjam)
        setNext(binding.imagebuttonBreakdown, binding.imagebuttonRoadwork)
        setNext(binding.imagebuttonComment, binding.imagebuttonBreakdown)
        setNext(binding.imageviewLeftGreenline, binding.imagebuttonComment)
        setNext(binding.imageviewMiddleGreenline, binding.imageviewLeftGreenline)
        setNext(binding.imageviewRightGreenline, binding.imageviewMiddleGreenline)
        setNext(binding.edittextOpinionSuggestion, binding.imageviewRightGreenline)
        setNext(binding.buttonAddNotification, binding.edittextOpinionSuggestion)
        setNext(binding.textviewAccident, binding.buttonAddNotification)
        setNext(binding.buttonCloseNotification, binding.textviewAccident)
    }

    // Links the accessibility traversal order so that source is visited after next
    private fun setNext(source: View, next: View) {
        // Installs a new delegate on source, replacing any delegate set earlier, and reapplies the
        // traversal rule each time the node info is built.
        ViewCompat.setAccessibilityDelegate(source, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setTraversalAfter(next)
            }
        })
    }

    private fun prepareSUPNotificationItemClicks(mView: View) {
        // Checks the network before the text length, so an offline user sees the connection popup
        // even when the description is too short.
        binding.buttonAddNotification.setOnClickListener {

            val api=UtilAPI()
            if(api.isNetworkAvailable(requireContext())){
                // Trims before counting, so "  ab  " counts 2 and shows the dialog; at least 5
                // non-blank-edge characters are needed to continue.
                if (binding.edittextOpinionSuggestion.text.trim().count() < 5) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.pleaseEnterADescription)
                        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                    return@setOnClickListener
                }


                // ViewModelProvider(this) scopes both view models to this fragment, so repeated
                // taps get the same instances.
                notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
                androidConfigurationViewModel = ViewModelProvider(this).get(AndroidConfigurationViewModel::class.java)

                // Disabled until the observer runs, which stops a second tap from posting the same
                // report twice; it is re-enabled whatever Result comes back.
                binding.buttonAddNotification.isClickable = false
                // Index 0 of the returned coordinates goes to XCoord and index 1 to YCoord; both
                // are cast to String and a different element type would throw ClassCastException.
                notificationRequestModel.XCoord =
                    MapAPI().getNotificationCoordinates(mapMobileTraffic!!)[0] as String
                notificationRequestModel.YCoord =
                    MapAPI().getNotificationCoordinates(mapMobileTraffic!!)[1] as String
                notificationRequestModel.MobileUserId =
                    androidConfigurationViewModel!!.sharedPreferencesGetId(
                        requireContext(),
                        "configuration", "userId"
                    )
                notificationRequestModel.MobileUserType = 2



                // substring(3) drops the leading " - " of the first lane piece, so " - Left -
                // Right" becomes "Left - Right"; otherwise the lanes text follows the typed text
                // unchanged.
                if (binding.edittextOpinionSuggestion.text.count() == 0 && !selectedLane.equals("")) {
                    notificationRequestModel.Description =
                        selectedLane.substring(3)
                } else if (binding.edittextOpinionSuggestion.text.count() == 0 && selectedLane.equals("")) {
                    notificationRequestModel.Description =
                        binding.edittextOpinionSuggestion.text.toString()
                } else {
                    notificationRequestModel.Description =
                        binding.edittextOpinionSuggestion.text.toString() + selectedLane
                }

                // Observing with viewLifecycleOwner ties the callback to the view, so it stops
                // when the view is destroyed, for example by the detach and attach in
                // onConfigurationChanged.
                notificationViewModel!!.postNotification(
                    requireContext(),
                    notificationRequestModel,
                    binding.buttonAddNotification
                ).observe(viewLifecycleOwner) { postNotificationResponseModel ->
                    if (postNotificationResponseModel.Result == 1) {

                        // On success the form root and the send icon are hidden and the keyboard
                        // is closed using this view's window token; on any other Result the form
                        // stays open with the user's input.
                        mView.visibility = View.GONE
                        imageview_send_not!!.visibility = View.GONE
                        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

                    }
                    binding.buttonAddNotification.isClickable = true
                }
            }else{
                UtilAPI().informationPopUp(requireContext(), getString(R.string.pleaseCheckYourInternetConnection))
            }
        }

        // Closing hides the form without posting and asks the fragment tagged "MapFragment" to
        // restore main screen accessibility; if no fragment with that tag is a MapFragment,
        // nothing more happens.
        binding.buttonCloseNotification.setOnClickListener {
            mView.visibility = View.GONE
            imageview_send_not!!.visibility = View.GONE
            val fragment = requireActivity().supportFragmentManager.findFragmentByTag("MapFragment")

            if(fragment is MapFragment){
                fragment.enableMainScreenAccessibility()
            }
        }
        binding.imagebuttonTrafficaccident.setOnClickListener {
            setSUPSymbolsBackground()
            binding.imagebuttonTrafficaccident.isSelected = true
            binding.imagebuttonTrafficaccident.setBackgroundResource(
                R.drawable.ic_not_background_green_square
            )
            notificationRequestModel.FeedbackType = 16
        }
        binding.imagebuttonTrafficjam.setOnClickListener {
            setSUPSymbolsBackground()
            binding.imagebuttonTrafficjam.isSelected = true
            binding.imagebuttonTrafficjam.setBackgroundResource(
                R.drawable.ic_not_background_green_square
            )
            notificationRequestModel.FeedbackType = 23
        }
        binding.imagebuttonRoadwork.setOnClickListener {
            setSUPSymbolsBackground()
            binding.imagebuttonRoadwork.isSelected = true
            binding.imagebuttonRoadwork.setBackgroundResource(
                R.drawable.ic_not_background_green_square
            )
            notificationRequestModel.FeedbackType = 17
        }
        binding.imagebuttonBreakdown.setOnClickListener {
            setSUPSymbolsBackground()
            binding.imagebuttonBreakdown.isSelected = true
            binding.imagebuttonBreakdown.setBackgroundResource(
                R.drawable.ic_not_background_green_square
            )
            notificationRequestModel.FeedbackType = 32
        }
        // The comment type hides the lane row and enlarges the text box; layoutParams.height is in
        // pixels, and setSUPSymbolsBackground sets it back to 200 when another type is picked.
        binding.imagebuttonComment.setOnClickListener {
            setSUPSymbolsBackground()
            binding.imagebuttonComment.isSelected = true
            binding.llLanes.visibility = View.GONE
            binding.llCommentEt.layoutParams.height = 350
            binding.imagebuttonComment.setBackgroundResource(
                R.drawable.ic_not_background_green_square
            )
            notificationRequestModel.FeedbackType = -1
        }

        // Visibility of the green line is the toggle state: visible means selected, so a tap
        // removes " - <left lane>" from selectedLane, otherwise it appends it.
        binding.flLeftLane.setOnClickListener{
            if(binding.imageviewLeftGreenline.visibility == View.VISIBLE){
                binding.flLeftLane.isSelected = false
                binding.imageviewLeftGreenline.visibility = View.GONE
                // replace removes every occurrence of the piece, so a lane name that is a
                // substring of another would also cut into that lane's text.
                selectedLane = selectedLane.replace(" - ${getString(R.string.left_lane)}","")
                Log.d("", selectedLane)
            }else{
                binding.flLeftLane.isSelected = true
                binding.imageviewLeftGreenline.visibility = View.VISIBLE
                selectedLane+= " - ${getString(R.string.left_lane)}"
                Log.d("", selectedLane)
            }
        }

        // Same toggle as the left lane, using the middle lane marker and string.
        binding.flMiddleLane.setOnClickListener{
            if(binding.imageviewMiddleGreenline.visibility == View.VISIBLE){
                binding.flMiddleLane.isSelected = false
                binding.imageviewMiddleGreenline.visibility = View.GONE
                selectedLane = selectedLane.replace(" - ${getString(R.string.middle_lane)}","")
                Log.d("", selectedLane)
            }else{
                binding.flMiddleLane.isSelected = true
                binding.imageviewMiddleGreenline.visibility = View.VISIBLE
                selectedLane+= " - ${getString(R.string.middle_lane)}"
                Log.d("", selectedLane)
            }
        }

        // Same toggle as the left lane, using the right lane marker and string.
        binding.flRightLane.setOnClickListener{
            if(binding.imageviewRightGreenline.visibility == View.VISIBLE){
                binding.flRightLane.isSelected = false
                binding.imageviewRightGreenline.visibility = View.GONE
                selectedLane = selectedLane.replace(" - ${getString(R.string.right_lane)}","")
                Log.d("", selectedLane)
            }else{
                binding.flRightLane.isSelected = true
                binding.imageviewRightGreenline.visibility = View.VISIBLE
                selectedLane+= " - ${getString(R.string.right_lane)}"
                Log.d("", selectedLane)
            }
        }
    }


    /**
     * Clears the highlight and selected state of all five type buttons, hides the lane markers,
     * shows the lane row and sets the text box height to 200; each caller then highlights its own
     * button.
     */
    private fun setSUPSymbolsBackground() {
        binding.imagebuttonTrafficaccident.setBackgroundResource(R.drawable.ic_not_background)
        binding.imagebuttonTrafficjam.setBackgroundResource(R.drawable.ic_not_background)
        binding.imagebuttonRoadwork.setBackgroundResource(R.drawable.ic_not_background)
        binding.imagebuttonBreakdown.setBackgroundResource(R.drawable.ic_not_background)
        binding.imagebuttonComment.setBackgroundResource(R.drawable.ic_not_background)
        binding.imagebuttonTrafficaccident.isSelected = false
        binding.imagebuttonTrafficjam.isSelected = false
        binding.imagebuttonRoadwork.isSelected = false
        binding.imagebuttonBreakdown.isSelected = false
        binding.imagebuttonComment.isSelected = false
        binding.imageviewLeftGreenline.visibility = View.GONE
        binding.imageviewMiddleGreenline.visibility = View.GONE
        binding.imageviewRightGreenline.visibility = View.GONE
        binding.llLanes.visibility = View.VISIBLE
        binding.llCommentEt.layoutParams.height = 200

    }

    /**
     * Only acts while the send icon is visible; the detach and attach in one transaction rebuild
     * the view through onCreateView, which resets the type to accident, clears the text and
     * empties selectedLane.
     */
    override fun onConfigurationChanged(newConfig : Configuration) {
        if (imageview_send_not!!.visibility == View.VISIBLE) {
            super.onConfigurationChanged(newConfig)
            val fragmentManager = parentFragmentManager.beginTransaction()
            fragmentManager.detach(this)
            fragmentManager.attach(this)
            fragmentManager.commit()
        }
    }
}
