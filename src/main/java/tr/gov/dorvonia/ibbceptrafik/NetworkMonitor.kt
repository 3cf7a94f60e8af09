package tr.gov.dorvonia.ibbceptrafik

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Reports connectivity changes of the default network: true when a network becomes available,
 * false when it is lost. The callback may run on a background thread.
 */
class NetworkMonitor(context: Context, private val onConnectionChanged: (Boolean) -> Unit) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            onConnectionChanged(true)
        }

        override fun onLost(network: Network) {
            onConnectionChanged(false)
        }
    }

    fun register() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun unregister() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
