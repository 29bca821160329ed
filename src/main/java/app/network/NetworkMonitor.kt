/*
 * Tracks whether the default network offers validated internet and exposes the result as a
 * read-only StateFlow. The flow starts from a synchronous check made at construction. A
 * ConnectivityCallback is then registered on the default network with this monitor.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.connectivity.ConnectivityCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkMonitor(context: Context) {

    /**
     * getSystemService can return null, so every use is null-guarded. Without a manager, no
     * callback is registered and the state starts false.
     */
    val connectivityManager: ConnectivityManager? = context.getSystemService(ConnectivityManager::class.java)

    /**
     * Declared after connectivityManager so that the initial check sees it already set. Reordered,
     * the check would read null and return false.
     */
    val connectivityState = MutableStateFlow(hasValidatedInternet())
    val networkState: StateFlow<Boolean> = connectivityState.asStateFlow()

    init {
        connectivityManager?.registerDefaultNetworkCallback(ConnectivityCallback(1, this))
    }

    fun hasValidatedInternet(): Boolean {
        val connectivityManager = connectivityManager ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return false

        // True only when both INTERNET and VALIDATED are present. A missing manager, active
        // network or capabilities object returns false earlier.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
