/*
 * Shows a detail panel for one signalized junction picked on the map and lets the user report a
 * fault on it. onCreateView reads the junction id, name and number from the fragment arguments,
 * fills the header and builds a fixed list of failure types, and each spinner selection updates
 * failureTypeID. The send button checks the network and the description length, builds a
 * JunctionInsertRequestBody and posts it through SignalizedJunctionViewModel, then watches that
 * view model's LiveData to close the panel on success. A tap on the gray line closes the panel,
 * clears the map selection held in MapViewTouchListener's shared state and shows the bottom
 * navigation again.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.SpinnerAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordatec.atutilapi.UtilAPI

import java.util.ArrayList

import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.SignalizedFailureType
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.view.SignalizedJunctioFailureTypeAdapter
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.SignalizedJunctionModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.SignalizedJunctionViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentSignalizedJunctionBinding
import tr.gov.dorvonia.trafficapi.signalizedjunction.request.JunctionInsertRequestBody

class SignalizedJunctionDetailFragment : Fragment() {
    private lateinit var binding: FragmentSignalizedJunctionBinding
    var signalizedJunctionId: Int?=null
    var signalizedJunctionName: String? = null
    var signalizedJunctionNewNo: String? = null
    /**
     * Starts at 70, the type id of the spinner's first entry, so a report sent before any
     * selection event still carries the type shown.
     */
    var failureTypeID: Int = 70
    /**
     * Overwritten with the typed description on every send attempt that passes validation.
     */
    var message: String = "Hata"


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignalizedJunctionBinding.inflate(inflater, container, false)
        // getInt returns 0 when the key is absent, so after this line signalizedJunctionId is
        // never null even though it is declared nullable.
        signalizedJunctionId = requireArguments().getInt("signalizedJunctionId")
        signalizedJunctionName = requireArguments().getString("signalizedJunctionName")
        signalizedJunctionNewNo = requireArguments().getString("signalizedJunctionNewNo")
        binding.textviewNameSignalizedJunction.text = signalizedJunctionName
        binding.textviewSignalNoValueSignalizedJunction.text = signalizedJunctionNewNo

        // List indexes must line up with spinner positions, because onItemSelected looks entries
        // up by position; each entry pairs the numeric type id sent in the request with its
        // display label.
        var failureType: ArrayList<SignalizedFailureType> = ArrayList()
        failureType.add(0, SignalizedFailureType(70, getString(R.string.trafficLambOff)))
        failureType.add(
            1,
            SignalizedFailureType(130, getString(R.string.otherFailures))
        )
        failureType.add(2, SignalizedFailureType(37, getString(R.string.signalDark)))
        failureType.add(
            3,
            SignalizedFailureType(78, getString(R.string.pedestrianButtonFaulty))
        )
        failureType.add(
            4,
            SignalizedFailureType(32, getString(R.string.vehicleShockDamaged))
        )
        failureType.add(
            5,
            SignalizedFailureType(40, getString(R.string.lambContinuouslyFlashing))
        )
        val adapter: SpinnerAdapter =
            SignalizedJunctioFailureTypeAdapter(
                requireContext(),
                R.layout.spinner_signalized_junction_failure_type,
                failureType
            )

        binding.spinnerFaultTypeValueSignalizedJunction.adapter = adapter
        binding.spinnerFaultTypeValueSignalizedJunction.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?, arg1: View?,
                position: Int, id: Long
            ) {
                // For example, picking the third row (position 2) sets failureTypeID to 37, which
                // the next send puts in the request body.
                failureTypeID = failureType.get(position).getTypeID()
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
                println("Nothing Selected")
            }
        }

        buttonSendClick()
        lineGraySignalizedJunctionDetail()

        return binding.root
    }

    private fun buttonSendClick() {
        binding.buttonSendSignalizedJunction.setOnClickListener {
            val api = UtilAPI()
            if (api.isNetworkAvailable(requireContext())) {
                // The trimmed description needs at least 5 characters; "  abc " trims to 3, so the
                // dialog is shown and nothing is sent.
                if (binding.edittextExplanationSignalizedJunction.text.trim().length < 5) {
                    val dialog: AlertDialog =
                        AlertDialog.Builder(requireContext()).setMessage(R.string.pleaseEnterADescription).setPositiveButton(
                            android.R.string.ok
                        ) { dialog, which -> dialog.dismiss() }.show()
                } else {
                    // Blocks repeated taps while the request is pending; the observer turns
                    // clicking back on once a result arrives.
                    binding.buttonSendSignalizedJunction.isClickable = false
                    val body: JunctionInsertRequestBody = JunctionInsertRequestBody()
                    message = binding.edittextExplanationSignalizedJunction.getText().toString()
                    body.setJunctionNo(signalizedJunctionId)
                    body.setFailureType(failureTypeID)
                    body.setNotifierType(-1)
                    body.setMessage(message)
                    // ViewModelProvider(this) scopes the view model to this fragment, so every
                    // send reuses the same instance and the same LiveData.
                    val trafficFunctionDemand =
                        ViewModelProvider(this).get(SignalizedJunctionViewModel::class.java)
                    trafficFunctionDemand.postSignalizedJuctionInsert(
                        requireContext(),
                        MainConstant.token,
                        body
                    )
                    // Clearing earlier observers first keeps a single observer per send; without
                    // it, a retry after a failure would leave the older observers attached and
                    // each of them would also react to the new result.
                    trafficFunctionDemand?.signalizedJunctionLiveData
                        ?.removeObservers(viewLifecycleOwner)
                    trafficFunctionDemand?.signalizedJunctionLiveData
                        ?.observe(viewLifecycleOwner, Observer<SignalizedJunctionModel> { model ->
                            if (model!!.getSignalizedJunctionResult() == 1) {
                                Toast.makeText(
                                    requireContext(),
                                    requireContext().getString(tr.gov.dorvonia.trafficapi.R.string.yourNotificationHasReachedSystem),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                // commitAllowingStateLoss lets the removal go through even if the
                                // result arrives after the fragment's state has been saved.
                                parentFragmentManager.beginTransaction()
                                    .remove(this@SignalizedJunctionDetailFragment)
                                    .commitAllowingStateLoss()
                            } else {
                                Log.d("Error - ", requireContext().getString(R.string.somethingWentWrong))
                            }

                            // Runs after both outcomes so that the button can be used again.
                            binding.buttonSendSignalizedJunction.isClickable = true

                        })
                }
            } else {
                UtilAPI().informationPopUp(
                    requireContext(),
                    requireContext().getString(R.string.pleaseCheckYourInternetConnection)
                );

            }
        }
    }

    private fun lineGraySignalizedJunctionDetail() {
        binding.relativeLineGraySignalizedJunctionDetail.setOnClickListener {
            // While boolGraphic is true the code expects selectedGraphic to be set; it is
            // deselected before the flag is cleared.
            if (MapViewTouchListener.boolGraphic) {
                MapViewTouchListener.selectedGraphic!!.setSelected(false)
                MapViewTouchListener.boolGraphic = false
            }
            parentFragmentManager.beginTransaction().remove(this).commit()
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility =
                View.VISIBLE
            // Resets the shared mFragment reference once this panel has been removed.
            MapViewTouchListener.mFragment = null
        }
    }

    /**
     * Detaching and reattaching in one transaction makes the fragment build its view again through
     * onCreateView, so the layout is inflated for the new configuration and the arguments, failure
     * list and listeners are set up again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.detach(this)
        fragmentTransaction.attach(this)
        fragmentTransaction.commit()
    }


}
