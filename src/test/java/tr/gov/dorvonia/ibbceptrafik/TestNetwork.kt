package tr.gov.dorvonia.ibbceptrafik

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Network capabilities with or without internet. */
fun internetCapabilities(on: Boolean): NetworkCapabilities = ShadowNetworkCapabilities.newInstance().also {
    if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** The default network with or without internet, as the app's connection checks read it. */
fun setInternet(context: Context, on: Boolean) {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, internetCapabilities(on))
}

/** What the platform does for a new default-network callback: tells it about the connected network. */
fun announceNetwork(context: Context) {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivityManager).networkCallbacks.forEach { it.onAvailable(connectivityManager.activeNetwork!!) }
}
