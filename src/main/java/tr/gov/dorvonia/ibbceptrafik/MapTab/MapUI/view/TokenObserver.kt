/*
 * Extension on MapFragment that reacts to each token emitted by the token view model while the
 * fragment's view lifecycle is active. A non-empty access token is copied into TokenConstant and
 * MainConstant and saved to shared preferences. It then drives the map start-up sequence: layers,
 * configuration, optional announcements, saved location, user session, components and icons.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import com.nordatec.atutilapi.SharedPreferencesRepository

import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.trafficapi.constant.TokenConstant

fun MapFragment.observeTokenLiveData() {
    tokenViewModel?.tokenLiveData?.observe(viewLifecycleOwner) { response ->
        if (!response.access_token.isNullOrEmpty()) {
            TokenConstant.token = response.access_token
            MainConstant.token = response.access_token
            SharedPreferencesRepository().sharedPreferencesAddTokenId(
                requireContext(),
                "token",
                "TOKEN_ID",
                MainConstant.token
            )
            fetchAvailableLayers(response.access_token)
            observeLayerLiveData()
            androidConfiguration()
            // ConfigOptions.moduleAvailability must already be set here, or the !! throws.
            if (ConfigOptions.moduleAvailability!!.announcementAvailable) {
                addAnnouncements()
            }
            androidLocationSaved()
            startUserSession()
            initComponentClasses()
            iconChange()
        }
    }
}
