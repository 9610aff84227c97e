/*
 * Tracks whether the current default network counts as secure, depending on a stored preference
 * for showing a VPN warning. When the preference is on, the active network is checked and
 * NetworkMonitorCallback is registered to recheck on changes. When it is off, the callback is
 * unregistered and the state is forced to Secure. The callback reads and writes secureState,
 * checkSecureNetwork and applicationCoroutineScope, so these are internal. setShowVpnWarning
 * stores and publishes the preference at once and does the network work later in a coroutine.
 * refreshSecureState lets a caller suspend until the state is Secure.
 */
package app.obroto

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.gap.network.InternalRequestChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import app.scope.AppScope
import kotlin.time.Duration.Companion.seconds

class LocationProvider(
    private val connectivityManager: ConnectivityManager,
    private val securityChecker: InternalRequestChecker,
    internal val applicationCoroutineScope: AppScope,
    localDataSource: VpnWarningLocalDataSource
) {
    private val localDataSource: VpnWarningLocalDataSource = localDataSource

    /**
     * Starts as Checking until the coroutine launched in init finishes its first check. After
     * that, only checkSecureNetwork, the callback or a disabled preference set it.
     */
    internal val secureState: MutableStateFlow<NetworkSecurityState> = MutableStateFlow(NetworkSecurityState.Checking)
    val showVpnWarningState: MutableStateFlow<Boolean> = MutableStateFlow(localDataSource.showVpnWarning)

    /**
     * Built with this so its events can write secureState. The same instance is both registered
     * and unregistered, and unregistering a callback that was never registered throws
     * IllegalArgumentException, which the unregister calls ignore.
     */
    private val networkCallback = NetworkMonitorCallback(this)

    /**
     * Serialises the unregister, check and register work launched by setShowVpnWarning so
     * overlapping calls do not interleave.
     */
    private val warningMutex = Mutex()

    init {
        val state = localDataSource.showVpnWarning
        showVpnWarningState.value = state

        applicationCoroutineScope.launch(Dispatchers.Default) {
            if (!state) {
                try {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                } catch (e: IllegalArgumentException) {
                    // Ignore
                }

                secureState.value = NetworkSecurityState.Secure
            } else {
                val activeNetwork = connectivityManager.activeNetwork
                secureState.value = checkSecureNetwork(activeNetwork)
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }
        }
    }

    internal suspend fun checkSecureNetwork(activeNetwork: Network?): NetworkSecurityState {
        // Only a network with VPN transport is probed. A null network, missing capabilities or a
        // non-VPN network all count as Secure.
        if (activeNetwork == null) return NetworkSecurityState.Secure
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return NetworkSecurityState.Secure
        if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return NetworkSecurityState.Secure

        // The probe gets two seconds. On timeout, withTimeoutOrNull yields null, so the result is
        // Unsecure, the same as a failed check.
        return withTimeoutOrNull(2.seconds) {
            if (securityChecker.checkInternalRequest()) NetworkSecurityState.Secure
            else NetworkSecurityState.Unsecure
        } ?: NetworkSecurityState.Unsecure
    }


    /**
     * Sets the value of [VpnWarningLocalDataSource.showVpnWarning].
     * If the value passed is false the network callback is unregistered and
     * [secureState] is set to Secure.
     * If the value passed is true the active network is checked and then
     * monitored through the network callback.
     */
    fun setShowVpnWarning(show: Boolean) {
        localDataSource.showVpnWarning = show
        showVpnWarningState.value = show

        applicationCoroutineScope.launch(Dispatchers.Default) {
            warningMutex.withLock {
                // Reads the latest published value rather than show, so when several calls queue
                // on the mutex, each one applies the most recent preference.
                if (!showVpnWarningState.value) {
                    try {
                        connectivityManager.unregisterNetworkCallback(networkCallback)
                    } catch (e: IllegalArgumentException) {
                        // Ignore
                    }

                    secureState.value = NetworkSecurityState.Secure
                } else {
                    val activeNetwork = connectivityManager.activeNetwork
                    secureState.value = checkSecureNetwork(activeNetwork)
                    try {
                        // Registering an already registered callback throws
                        // IllegalArgumentException, which happens when the preference is turned on
                        // twice.
                        connectivityManager.registerDefaultNetworkCallback(networkCallback)
                    } catch (e: IllegalArgumentException) {
                        // Already registered
                    }
                }
            }
        }
    }

    internal suspend fun refreshSecureState() {

        // Returns at once when the state is already Secure. Otherwise it suspends with no timeout
        // until a later check, callback or preference change sets Secure.
        if (secureState.value == NetworkSecurityState.Secure) {
            return
        }

        secureState.first { state ->
            state == NetworkSecurityState.Secure
        } //Attend que le state soit secure
    }
}
