/*
 * Turns Android service binding into a state flow. On connection it unwraps the local binder into
 * the CloudPlayerService instance and publishes it, and on disconnection it resets the flow to
 * null, so collectors know when the service can be used.
 */
package com.yandex.cloud.video.player.mediasession.impl.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class CloudPlayerServiceConnection : ServiceConnection {

    companion object {
        private const val TAG = "CP:ServiceConnection"
    }

    private val _cloudPlayerServiceFlow = MutableStateFlow<CloudPlayerService?>(value = null)
    val cloudPlayerServiceFlow: StateFlow<CloudPlayerService?> = _cloudPlayerServiceFlow

    override fun onServiceConnected(
        name: ComponentName,
        service: IBinder,
    ) {
        try {
            // The cast only works for the in-process binder that CloudPlayerService.onBind
            // returns.
            val binder = service as CloudPlayerService.CloudPlayerBinder
            val playerService = binder.getService()
            _cloudPlayerServiceFlow.value = playerService
        } catch (e: RemoteException) {
            Log.e(TAG, e.toString())
        }
    }

    override fun onServiceDisconnected(
        name: ComponentName,
    ) {
        _cloudPlayerServiceFlow.value = null
    }

}
