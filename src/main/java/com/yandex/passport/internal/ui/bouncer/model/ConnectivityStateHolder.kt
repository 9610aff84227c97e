/*
 * Publishes whether the device has a connected active network as a state flow, and listens to the
 * system only while someone watches. The init block follows the subscriber count of
 * connectionState. It registers networkCallback on the first subscriber and unregisters it when
 * the count drops to zero or its coroutine ends. Each capability change launches reloadState,
 * which reads the active network and emits CONNECTED or DISCONNECTED.
 */
package com.yandex.passport.internal.ui.bouncer.model

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.sloth.ui.ConnectionStatus
import com.yandex.passport.sloth.ui.Event2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ConnectivityStateHolder(
    val activity: Activity,
    private val coroutineScopes: CoroutineScopeProvider
) {

    /**
     * The value is null until the callback first fires. A state flow drops a value equal to the
     * current one, so collectors see only changes.
     */
    val connectionState = MutableStateFlow<Event2?>(value = null)
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            reloadState()
        }
    }
    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkRequest = NetworkRequest.Builder().build()

    val networkState = connectionState.asStateFlow()

    init {
        var callbackRegistered = false
        val flow = connectionState.subscriptionCount
        coroutineScopes.activityScope(activity).launch {
            // Колбэк сети зарегистрирован, только пока у состояния есть подписчики.
            try {
            flow.collect { count ->
                if (count > 0 && !callbackRegistered) {
                    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                    callbackRegistered = true
                } else if (count == 0 && callbackRegistered) {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                    callbackRegistered = false
                }
            }
            } finally {
                if (callbackRegistered) {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                    callbackRegistered = false
                }
            }
        }
    }

    private fun reloadState() {
        coroutineScopes.activityScope(activity).launch {
            connectionState.emit(
                resolveConnectionState()
            )
        }
    }

    private fun resolveConnectionState(): Event2 {
        return when (connectivityManager.activeNetworkInfo?.isConnected ?: false) {
            true -> ConnectionStatus.CONNECTED
            false -> ConnectionStatus.DISCONNECTED
        }
    }
}
