package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.network.NetworkMonitor

/**
 * Default-network callback of NetworkMonitor (kind 1, the only kind used): keeps its state at
 * "the default network has validated internet".
 */
class ConnectivityCallback(kind: Int, private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        monitor.connectivityState.value =
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    override fun onLost(network: Network) {
        monitor.connectivityState.value = false
    }
}
