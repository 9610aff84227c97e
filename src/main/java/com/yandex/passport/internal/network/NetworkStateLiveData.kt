/*
 * Exposes connectivity as LiveData. While it has active observers, a callback adapter stays
 * registered with ConnectivityManager, and the current connected state is published on each
 * activation.
 */
package com.yandex.passport.internal.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import cache.NetworkCallbackAdapter

class NetworkStateLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkRequest: NetworkRequest =
        NetworkRequest.Builder().build()
    private val networkCallback: NetworkCallbackAdapter = NetworkCallbackAdapter(1, this)

    override fun onActive() {
        connectivityManager.registerNetworkCallback(
            networkRequest,
            networkCallback
        )
        // Seeding the value right after registering gives new observers a state before any
        // callback arrives.
        value = isNetworkConnected()
    }

    override fun onInactive() {
        // Unregistering when the last observer leaves stops callbacks while nobody listens.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    fun isNetworkConnected(): Boolean {
        // No active network info counts as disconnected.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }
}
