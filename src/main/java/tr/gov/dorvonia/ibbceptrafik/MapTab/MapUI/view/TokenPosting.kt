/*
 * Requests a token, which observeTokenLiveData later receives; a null tokenViewModel makes this a
 * no-op.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

fun MapFragment.postTokenRequest() {
    tokenViewModel?.postAndGetToken(requireContext())
}
