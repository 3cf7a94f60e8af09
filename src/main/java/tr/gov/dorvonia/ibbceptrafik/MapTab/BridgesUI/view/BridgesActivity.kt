/*
 * Shows bridge data in four lists, one per bridge, and lets the user switch between two sets of
 * those lists with a pair of toggle buttons. onCreate first sets up insets, button listeners and
 * the back image. If the network is available, it asks BridgesViewModel to fetch the data and
 * observes bridgeLiveData. Each emission is split by bridgeGroupId into eight lists and the
 * AvrupaAnadolu set is shown. The buttons later swap sets through trySetData, which refuses to act
 * while the lists are still null, and setData binds each list to its RecyclerView through a new
 * BridgesAdapter.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordatec.atutilapi.UtilAPI
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.model.BridgesModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.viewmodel.BridgesViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityBridgesBinding

class BridgesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBridgesBinding

    /**
     * Groups 1 to 4, in the order the recycler views expect. Null until the first live data
     * emission, and replaced by new lists on every emission.
     */
    private var bridgesModelOnBesTemmuzAvrupAnadolu: ArrayList<BridgesModel>? = null
    private var bridgesModelFatihSultanMehmetAvrupaAnadolu: ArrayList<BridgesModel>? = null
    private var bridgesModelYavuzSultanSelimAvrupaAnadolu: ArrayList<BridgesModel>? = null
    private var bridgesModelAvrasyaTuneliAvrupaAnadolu: ArrayList<BridgesModel>? = null

    /**
     * Groups 5 to 8, shown when buttonAnadoluavrupa is pressed; same null-until-loaded rule as the
     * fields above.
     */
    private var bridgesModelOnBesTemmuzAnadoluAvrupa: ArrayList<BridgesModel>? = null
    private var bridgesModelFatihSultanMehmetAnadoluAvrupa: ArrayList<BridgesModel>? = null
    private var bridgesModelYavuzSultanSelimAnadoluAvrupa: ArrayList<BridgesModel>? = null
    private var bridgesModelAvrasyaTuneliAnadoluAvrupa: ArrayList<BridgesModel>? = null

    /**
     * setData overwrites both of these for each of the four lists, so afterwards they refer to the
     * adapter and layout manager of the fourth RecyclerView only.
     */
    private var bridgesAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * viewModels() scopes the view model to this activity, so it is kept across configuration
     * changes instead of being recreated with the activity.
     */
    private val bridgesViewModel: BridgesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBridgesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Pads the root by the combined system bar, navigation bar and display cutout insets, and
        // returns CONSUMED so child views do not apply the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.navigationBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            WindowInsetsCompat.CONSUMED
        }


        // setupView
        buttonsClick()

        // Bu sayfadaki navigation click işlemleri
        imageviewBidgesBackClick()

        val utilAPI = UtilAPI()

        // Without a network connection no fetch is made and the eight lists stay null, so both
        // toggle buttons will only show the error toast from trySetData.
        if (utilAPI.isNetworkAvailable(this)) {

            bridgesViewModel.getBridges(this, MainConstant.token)

            // The safe call means that if bridgeLiveData is null at this point, no observer is
            // registered and the lists are never filled; the observer is tied to this activity's
            // lifecycle.
            bridgesViewModel.bridgeLiveData?.observe(this) {

                // New lists on every emission, so a repeated emission replaces the previous data
                // instead of appending to it.
                bridgesModelOnBesTemmuzAvrupAnadolu = java.util.ArrayList()
                bridgesModelFatihSultanMehmetAvrupaAnadolu = java.util.ArrayList()
                bridgesModelYavuzSultanSelimAvrupaAnadolu = java.util.ArrayList()
                bridgesModelAvrasyaTuneliAvrupaAnadolu = java.util.ArrayList()

                bridgesModelOnBesTemmuzAnadoluAvrupa = java.util.ArrayList()
                bridgesModelFatihSultanMehmetAnadoluAvrupa = java.util.ArrayList()
                bridgesModelYavuzSultanSelimAnadoluAvrupa = java.util.ArrayList()
                bridgesModelAvrasyaTuneliAnadoluAvrupa = java.util.ArrayList()


                // Each item lands in at most one list. For example, bridgeGroupId 6 with
                // bridgeOrderNo 3 goes to the FatihSultanMehmetAnadoluAvrupa list. bridgeGroupId 6
                // with bridgeOrderNo 7, or any bridgeGroupId outside 1 to 8, is dropped.
                for (position in 0 until it.size) {


                    if (it[position].bridgeGroupId == 1 && it[position].bridgeOrderNo <= 6) {


                        bridgesModelOnBesTemmuzAvrupAnadolu?.add(it[position])
                    }
                    else if (it[position].bridgeGroupId == 2 && it[position].bridgeOrderNo <= 6) {


                        bridgesModelFatihSultanMehmetAvrupaAnadolu?.add(it[position])
                    }
                    else if (it[position].bridgeGroupId == 3 && it[position].bridgeOrderNo <= 6) {


                        bridgesModelYavuzSultanSelimAvrupaAnadolu?.add(it[position])
                    }
                    else if (it[position].bridgeGroupId == 4 && it[position].bridgeOrderNo <= 6) {


                        bridgesModelAvrasyaTuneliAvrupaAnadolu?.add(it[position])
                    }


                    else if (it[position].bridgeGroupId == 5 && it[position].bridgeOrderNo <= 6) {


                        bridgesModelOnBesTemmuzAnadoluAvrupa?.add(it[position])
                    }
                    else if (it[position].bridgeGroupId == 6 && it[position].bridgeOrderNo <= 6) {


                        bridgesModelFatihSultanMehmetAnadoluAvrupa?.add(it[position])
                    }
                    else if (it[position].bridgeGroupId == 7 && it[position].bridgeOrderNo <= 6) {


                        bridgesModelYavuzSultanSelimAnadoluAvrupa?.add(it[position])
                    }
                    else if (it[position].bridgeGroupId == 8 && it[position].bridgeOrderNo <= 6) {


                        bridgesModelAvrasyaTuneliAnadoluAvrupa?.add(it[position])
                    }

                }




                // Every emission shows the AvrupaAnadolu set, whichever toggle button is currently
                // selected; the !! cannot throw because all four lists were assigned just above.
                setData(binding.recyclerviewBridgesOnbestemmuz, binding.recyclerviewBridgesFatihsultanmehmet, binding.recyclerviewBridgesYavuzsultanselim, binding.recyclerviewBridgesAvrasyatuneli,
                    bridgesModelOnBesTemmuzAvrupAnadolu!!, bridgesModelFatihSultanMehmetAvrupaAnadolu!!, bridgesModelYavuzSultanSelimAvrupaAnadolu!!, bridgesModelAvrasyaTuneliAvrupaAnadolu!!)


            }
        }

        else {

            utilAPI.informationPopUp(this, getString(R.string.pleaseCheckYourInternetConnection))
        }

        // Runs on both the online and offline paths.
        setupAccessibility()
    }

    /**
     * Marks buttonAvrupaanadolu as selected to match the set that the first emission displays, and
     * makes the four bridge name labels accessibility headings so screen readers can jump between
     * them.
     */
    fun setupAccessibility() {

        binding.buttonAvrupaanadolu.isSelected = true

        binding.textviewBridgeNameOnbestemmuz.makeHeader()
        binding.textviewBridgeNameAvrasyatuneli.makeHeader()
        binding.textviewBridgeNameFatihsultanmehmet.makeHeader()
        binding.textviewBridgeNameYavuzsultanselim.makeHeader()

        binding.imageviewBridgesBack.contentDescription = getString(R.string.previous)

    }

    // Marks the view as a heading for accessibility services
    fun View.makeHeader() {
        ViewCompat.setAccessibilityHeading(this, true)
    }

    /**
     * Each button gives itself the selected drawable and the other one the plain drawable, updates
     * isSelected on both so accessibility services report the current choice, and then shows its
     * own four lists.
     */
    private fun buttonsClick() {

        binding.buttonAvrupaanadolu.setOnClickListener {

            binding.buttonAvrupaanadolu.setBackgroundResource(R.drawable.bridges_button_left_selected)
            binding.buttonAnadoluavrupa.setBackgroundResource(R.drawable.notification_button_right)

            binding.buttonAvrupaanadolu.isSelected = true
            binding.buttonAnadoluavrupa.isSelected = false


            trySetData(
                listOf(
                    bridgesModelOnBesTemmuzAvrupAnadolu,
                    bridgesModelFatihSultanMehmetAvrupaAnadolu,
                    bridgesModelYavuzSultanSelimAvrupaAnadolu,
                    bridgesModelAvrasyaTuneliAvrupaAnadolu
                )
            )
        }

        binding.buttonAnadoluavrupa.setOnClickListener {

            binding.buttonAvrupaanadolu.setBackgroundResource(R.drawable.notification_button_left)
            binding.buttonAnadoluavrupa.setBackgroundResource(R.drawable.bridges_button_right_selected)

            binding.buttonAvrupaanadolu.isSelected = false
            binding.buttonAnadoluavrupa.isSelected = true


            trySetData(
                listOf(
                    bridgesModelOnBesTemmuzAnadoluAvrupa,
                    bridgesModelFatihSultanMehmetAnadoluAvrupa,
                    bridgesModelYavuzSultanSelimAnadoluAvrupa,
                    bridgesModelAvrasyaTuneliAnadoluAvrupa
                )
            )
        }
    }

    /**
     * Expects exactly four entries ordered OnBesTemmuz, FatihSultanMehmet, YavuzSultanSelim,
     * AvrasyaTuneli, matching the recycler views in setData. Any null means no emission has
     * arrived yet, so it shows a toast and leaves the lists on screen unchanged.
     */
    private fun trySetData(models: List<ArrayList<BridgesModel>?>) {
        if (models.any { it == null }) {
            Toast.makeText(this, getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show()

            return
        }

        // The !! operators here cannot throw, since the check above returned on any null entry.
        setData(
            binding.recyclerviewBridgesOnbestemmuz,
            binding.recyclerviewBridgesFatihsultanmehmet,
            binding.recyclerviewBridgesYavuzsultanselim,
            binding.recyclerviewBridgesAvrasyatuneli,
            models[0]!!,
            models[1]!!,
            models[2]!!,
            models[3]!!
        )
    }

    /**
     * Pairs arguments by position, so recyclerView1 shows bridgesModelArrayList1 and so on. Each
     * RecyclerView gets its own LinearLayoutManager because a layout manager can be attached to
     * only one RecyclerView at a time. setHasFixedSize(true) tells the view that adapter content
     * changes do not alter its own size.
     */
    fun setData(recyclerView1: RecyclerView, recyclerView2: RecyclerView, recyclerView3: RecyclerView, recyclerView4: RecyclerView,
                bridgesModelArrayList1: ArrayList<BridgesModel>, bridgesModelArrayList2: ArrayList<BridgesModel>,
                bridgesModelArrayList3: ArrayList<BridgesModel>, bridgesModelArrayList4: ArrayList<BridgesModel>) {

        viewManager = LinearLayoutManager(this)
        recyclerView1.setHasFixedSize(true)
        recyclerView1.layoutManager = viewManager
        bridgesAdapter = BridgesAdapter(bridgesModelArrayList1)
        recyclerView1.adapter = bridgesAdapter


        viewManager = LinearLayoutManager(this)
        recyclerView2.setHasFixedSize(true)
        recyclerView2.layoutManager = viewManager
        bridgesAdapter = BridgesAdapter(bridgesModelArrayList2)
        recyclerView2.adapter = bridgesAdapter


        viewManager = LinearLayoutManager(this)
        recyclerView3.setHasFixedSize(true)
        recyclerView3.layoutManager = viewManager
        bridgesAdapter = BridgesAdapter(bridgesModelArrayList3)
        recyclerView3.adapter = bridgesAdapter


        viewManager = LinearLayoutManager(this)
        recyclerView4.setHasFixedSize(true)
        recyclerView4.layoutManager = viewManager
        bridgesAdapter = BridgesAdapter(bridgesModelArrayList4)
        recyclerView4.adapter = bridgesAdapter
        
    }

    /**
     * Calls super.onBackPressed(), so tapping the back image behaves like the system back action
     * for this activity.
     */
    private fun imageviewBidgesBackClick() {
        binding.imageviewBridgesBack.setOnClickListener { super.onBackPressed() }
    }

}
