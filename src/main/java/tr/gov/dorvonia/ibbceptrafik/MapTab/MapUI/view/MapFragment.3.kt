package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.nordatec.atutilapi.SharedPreferencesRepository
import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel.AndroidConfigurationViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel.LocationSavedViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.viewmodel.AnnouncementsViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.viewmodel.LayersViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.DataViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.MapViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.PharmacyViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.UserSessionViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.viewmodel.WeatherViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.Splash.viewmodel.ChangeIconViewModel
import tr.gov.dorvonia.ibbceptrafik.Splash.viewmodel.TokenViewModel
import tr.gov.dorvonia.trafficapi.constant.TokenConstant

class MapFragment : Fragment() {

    companion object

    private lateinit var androidConfigurationViewModel: AndroidConfigurationViewModel
    private lateinit var announcementsViewModel: AnnouncementsViewModel
    private lateinit var dataViewModel: DataViewModel
    private lateinit var layersViewModel: LayersViewModel
    private lateinit var locationSavedRequestViewModel: LocationSavedViewModel
    private lateinit var mapViewModel: MapViewModel
    private lateinit var pharmacyViewModel: PharmacyViewModel
    private lateinit var tokenViewModel: TokenViewModel
    private lateinit var userSessionViewModel: UserSessionViewModel
    private lateinit var weatherViewModel: WeatherViewModel

    private val componentClassesForActivityAlias = ArrayList<String>()
    /**
     * List order is the icon id mapping: a stored or received iconId is used as an index here, so
     * entries must not be reordered or removed.
     */
    fun initComponentClasses() {
        componentClassesForActivityAlias.clear()
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityAppAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityOnKasimAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityOnBesTemmuzAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityOnDokuzMayisAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityYirmiUcNisanAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityYirmiDokuzEkimAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityOtuzAgustosAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityIyiBayramlarAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityYasAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityBayrakAlias")
    }

    fun iconChange() {
        val changeIconAliasViewModel = ViewModelProvider(this)[ChangeIconViewModel::class.java]

        lifecycleScope.launchWhenResumed {
            val existingIcon =
                SharedPreferencesRepository().sharedPreferencesGetIconId(requireContext(), "icon", "iconId")
            var icon = ""
            var aliasId = ""

            changeIconAliasViewModel.getChangeIcon(requireContext(), MainConstant.token)
            // If the LiveData is null, no observer is attached and the icon never changes.
            changeIconAliasViewModel.changeIconLiveData?.observe(viewLifecycleOwner) { changeIcon ->
                val newIconId = changeIcon?.iconId ?: return@observe
                // An id outside the list range returns without a dialog. For example, with ten
                // entries an id of 10 does nothing.
                icon = componentClassesForActivityAlias.getOrNull(existingIcon)?.substringAfterLast('.') ?: return@observe
                aliasId = componentClassesForActivityAlias.getOrNull(newIconId)?.substringAfterLast('.') ?: return@observe
                // The dialog is shown only when the ids differ, so the enable and disable calls
                // below never target the same alias.
                if (newIconId != existingIcon) showAlertDialog(icon, aliasId, newIconId)
            }
        }
    }

    /**
     * existingAlias and alias are simple class names from the list, and aliasId is the list index
     * saved for the next comparison.
     */
    fun showAlertDialog(existingAlias: String, alias: String, aliasId: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(if (alias == "MainActivityAppAlias") R.string.icon_degisikligi_2 else R.string.icon_degisikligi))
            .setTitle(R.string.alert)
            .setCancelable(false)
            .setPositiveButton(getString(if (alias == "MainActivityAppAlias") R.string.ok else R.string.yes)) { _, _ ->
                SharedPreferencesRepository().sharedPreferencesAddIconId(
                    requireContext(),
                    "icon",
                    "iconId",
                    aliasId
                )

                // Enable the chosen launcher alias and disable the current one
                val packageManager = requireContext().packageManager
                // The new alias is enabled before the old one is disabled, so at least one
                // launcher alias stays enabled between the two calls.
                packageManager.setComponentEnabledSetting(
                    ComponentName(
                        requireContext(),
                        "tr.gov.dorvonia.ibbceptrafik.$alias"
                    ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(
                        requireContext(),
                        "tr.gov.dorvonia.ibbceptrafik.$existingAlias"
                    ), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                )

                // The restart runs off the dialog callback thread.
                object : Thread() {
                    override fun run() {
                        restartApp()
                    }
                }.start()
            }.setNegativeButton(getString(if (alias == "MainActivityAppAlias") R.string.bos else R.string.no)) { _, _ -> }.show()
    }

    private fun restartApp() {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK lets the intent start a task from this context, and CLEAR_TOP drops activities
        // above MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // This ends the whole process after the relaunch intent is sent, so the new alias applies
        // to a fresh process and nothing after this call runs.
        Runtime.getRuntime().exit(0)
    }

    /**
     * #initMapInitialState
     * Hazır edilen harita yapısı katman seçiminde sahip olunan modülün seçimine göre veriliyor.
     * Kullanıcının daha önceden seçmiş olduğu varsayılan harita ön izleme ayarı olayına göre
     * kullanıcının karşısına çıkacak olan ilk harita haritasını getiriyoruz.
     * */
    private fun initMapInitialState() {
        val selectedMap =
            SharedPreferencesRepository().sharedPreferencesGetMapSitutation(requireContext(), "map", "mapSitutation")
        val layerList = ConfigOptions.moduleAvailability?.layerList


        // A null moduleAvailability or layerList counts as unavailable for every map type.
        val defaultMap = layerList?.defaultAvailable == true
        val darkMap = layerList?.darkAvailable == true
        val satelliteMap = layerList?.satelliteAvailable == true

        val mapAvailabilities = listOf(defaultMap, darkMap, satelliteMap)

        val quantityOfMapAvailabilities = mapAvailabilities.count { it }

        binding.apply {
            // && binds tighter than ||, so the saved choice (0 default, 1 dark, 2 satellite) is
            // used only if that type is available. The third loadMap argument repeats the same
            // index.
            if (selectedMap == 0 && defaultMap || selectedMap == 1 && darkMap || selectedMap == 2 && satelliteMap) {
                when (selectedMap) {
                    0 -> {
                        MapAPI().loadMap(
                            mapMobileTraffic,
                            getString(R.string.defaultMapUrl),
                            0
                        )
                    }

                    1 -> {
                        MapAPI().loadMap(
                            mapMobileTraffic,
                            getString(R.string.darkMapUrl),
                            1
                        )
                    }

                    2 -> {
                        MapAPI().loadMap(
                            mapMobileTraffic,
                            getString(R.string.satellite2020url),
                            2
                        )
                    }
                }
            } else if (quantityOfMapAvailabilities != 0) {
                when (quantityOfMapAvailabilities) {
                    1 -> {
                        if (defaultMap) {
                            MapAPI().loadMap(mapMobileTraffic, getString(R.string.defaultMapUrl), 0)
                        } else if (darkMap) {
                            MapAPI().loadMap(
                                mapMobileTraffic,
                                getString(R.string.darkMapUrl),
                                1
                            )
                        } else if (satelliteMap) {
                            MapAPI().loadMap(
                                mapMobileTraffic,
                                getString(R.string.satellite2020url),
                                2
                            )

                        }
                    }

                    else -> {
                        if (defaultMap) {
                            MapAPI().loadMap(mapMobileTraffic, getString(R.string.defaultMapUrl), 0)
                        } else if (darkMap) {
                            MapAPI().loadMap(
                                mapMobileTraffic,
                                getString(R.string.darkMapUrl),
                                1
                            )
                        } else if (satelliteMap) {
                            MapAPI().loadMap(
                                mapMobileTraffic,
                                getString(R.string.satellite2020url),
                                2
                            )

                        }
                    }
                }
            } else {
                // If no type is available, the default map is still loaded.
                MapAPI().loadMap(mapMobileTraffic, getString(R.string.defaultMapUrl), 0)
            }
        }
    }

    private fun initViewModels() {
        androidConfigurationViewModel = ViewModelProvider(this)[AndroidConfigurationViewModel::class.java]
        mapViewModel = ViewModelProvider(this)[MapViewModel::class.java]
        layersViewModel = ViewModelProvider(this)[LayersViewModel::class.java]
        tokenViewModel = ViewModelProvider(this)[TokenViewModel::class.java]
        locationSavedRequestViewModel = ViewModelProvider(this)[LocationSavedViewModel::class.java]
        userSessionViewModel = ViewModelProvider(this)[UserSessionViewModel::class.java]
        weatherViewModel = ViewModelProvider(this)[WeatherViewModel::class.java]
        announcementsViewModel = ViewModelProvider(this)[AnnouncementsViewModel::class.java]
        pharmacyViewModel = ViewModelProvider(this)[PharmacyViewModel::class.java]
        dataViewModel = ViewModelProvider(this)[DataViewModel::class.java]
    }


    /**
     * #initAll
     * Harita açılışıyla birlikte çalışması gereken bütün modüller bu fonksiyonda toplandı.
     * */
    private fun initAll() {

        // The map is loaded before rotation and traffic management, which act on it.
        initMapInitialState()
        mapViewRotation()
        mapTrafficManagement()
        // Token fetch, weather and pharmacy markers run only while TokenConstant.token is empty.
        // Otherwise this block is skipped.
        if (TokenConstant.token.isEmpty()){
            getToken()
            with(ConfigOptions.moduleAvailability) {
                if (this?.weatherAvailable == true) getWeather()


                // Pharmacy availability is read from layerList, while weather is read from
                // moduleAvailability directly.
                if (this?.layerList?.pharmacyAvailable == true) markerPharmacyAttribute()

            }
        }

        Log.d("InitAll", "Harita ve katmanlar yüklendi")


    }

}
