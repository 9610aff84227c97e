/*
 * Routes Android bound-service callbacks to one of two targets chosen by kind: 0 treats target as
 * a BeaconManager, and any other value treats it as an InvalidationClient. On connect, the beacon
 * side stores a Messenger and notifies pending listeners. The invalidation side resolves an
 * InvalidationService and registers the client's callback. On disconnect, each side only clears
 * the reference it stored.
 */
package app.media.support

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import diagnostics.DebugLog
import invalidation.InvalidationClient
import invalidation.InvalidationService
import invalidation.InvalidationServiceProxy

/**
 * kind and target must match. A kind of 0 with a target that is not a BeaconManager, or any other
 * kind with a target that is not an InvalidationClient, fails with ClassCastException at the first
 * callback.
 */
class ServiceBinder(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : ServiceConnection {

    override fun onServiceConnected(
        name: ComponentName,
        service: IBinder
    ) {
        when (kind) {
            0 -> {
                // Beacon service: keep the messenger and notify listeners not yet notified
                val manager = target as BeaconManager
                if (manager.enabled == null) {
                    manager.enabled = false
                }
                manager.messenger = Messenger(service)
                manager.onServiceBound()
                synchronized(manager.listeners) {
                    for (entry in manager.listeners.entries) {
                        val state = entry.value as ListenerState
                        // The notified flags are not reset on disconnect in this class, so after a
                        // reconnect only listeners added since the last connect get onReady.
                        if (!state.notified) {
                            (entry.key as BeaconListener).onReady()
                            state.notified = true
                        }
                    }
                }
            }

            else -> {
                // Multi-instance invalidation service: register the client's callback
                val localInterface: IInterface? = service.queryLocalInterface(InvalidationService.DESCRIPTOR)
                val invalidationService: InvalidationService
                // queryLocalInterface returns the service object itself when it lives in this
                // process; otherwise calls go through a proxy wrapping the binder.
                if (localInterface != null && localInterface is InvalidationService) {
                    invalidationService = localInterface
                } else {
                    val proxy = InvalidationServiceProxy()
                    invalidationService = proxy
                    proxy.remote = service
                }
                val client = target as InvalidationClient
                client.service = invalidationService
                // service is assigned before registering, so on RemoteException the client keeps
                // the service but its clientId is left as it was.
                try {
                    client.clientId = invalidationService.registerCallback(client.callback, client.name)
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        when (kind) {
            0 -> {
                DebugLog.log("BeaconManager", "onServiceDisconnected")
                (target as BeaconManager).messenger = null
            }

            else -> {
                (target as InvalidationClient).service = null
            }
        }
    }
}
