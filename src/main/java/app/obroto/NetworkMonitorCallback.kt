/*
 * Feeds default-network events into the provider's secureState. A newly available network is
 * checked on the provider's scope, and an unavailable or lost network is treated as Secure.
 */
package app.obroto

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NetworkMonitorCallback(private val manager: LocationProvider) : ConnectivityManager.NetworkCallback() {
    private var validationJob: Job? = null

    override fun onAvailable(network: Network) {
        // Cancelling the previous check stops a slow check of an earlier network from overwriting
        // the state for the new one.
        validationJob?.cancel()
        validationJob = manager.applicationCoroutineScope.launch(Dispatchers.Default) {
            manager.secureState.value = manager.checkSecureNetwork(network)
        }
    }

    override fun onUnavailable() {
        manager.secureState.value = NetworkSecurityState.Secure
    }

    override fun onLost(network: Network) {
        manager.secureState.value = NetworkSecurityState.Secure
    }

}
