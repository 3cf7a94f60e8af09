/*
 * Extension on MapFragment that shows an information pop-up asking the user to check the internet
 * connection.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import com.nordatec.atutilapi.UtilAPI

import tr.gov.dorvonia.ibbceptrafik.R

fun MapFragment.showConnectionErrorPopUp() {
    UtilAPI().informationPopUp(
        requireContext(),
        getString(R.string.pleaseCheckYourInternetConnection)
    )
}
