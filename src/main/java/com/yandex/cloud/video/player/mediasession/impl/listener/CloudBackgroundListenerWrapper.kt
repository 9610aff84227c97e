/*
 * Fans events from the currently connected player service out to registered background-manager
 * listeners. Each listener gets its own collecting job, stored in a concurrent map keyed by that
 * listener. When the service flow emits a new service, flatMapLatest drops the old service's
 * streams and subscribes to the new one's. Callbacks run on the listener dispatcher, and release
 * stops every job before it notifies and forgets the listeners.
 */
package com.yandex.cloud.video.player.mediasession.impl.listener

import com.yandex.cloud.video.player.mediasession.api.CloudPlayerBackgroundManager.CloudBackgroundManagerListener
import com.yandex.cloud.video.player.mediasession.impl.service.CloudPlayerServiceConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

internal class CloudBackgroundListenerWrapper(
    private val serviceConnection: CloudPlayerServiceConnection,
    private val coroutineScope: CoroutineScope,
    private val listenerDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    /**
     * Maps each listener to the job collecting its events; cancelling that job stops the
     * listener's callbacks.
     */
    private val _listeners = ConcurrentHashMap<CloudBackgroundManagerListener, Job>()
    /**
     * This is a live key view of the map, so it reflects later adds and removes.
     */
    val listeners: Set<CloudBackgroundManagerListener> = _listeners.keys
    /**
     * Stays null until release sets it to Unit.
     */
    private val _releaseFlow = MutableStateFlow<Unit?>(null)

    fun addListener(listener: CloudBackgroundManagerListener) {
        // Re-adding a listener cancels its previous subscription.
        _listeners.put(listener, serviceConnection.cloudPlayerServiceFlow
            .flatMapLatest { service ->
                if (service != null) {
                    // Each stream drops its first value, so only changes after subscribing reach
                    // the listener. onPlayerReady fires only once both the player and the init
                    // config have emitted a new value.
                    merge(
                        service.pipActionsFlow.drop(1).onEach(listener::onPictureOnPictureRemoteActionsChanged),
                        service.sessionTokenFlow.drop(1).onEach(listener::onMediaSessionTokenUpdated),
                        service.player
                            .drop(1)
                            .combine(service.lastPlayerInitConfig.drop(1), ::Pair)
                            .onEach { listener.onPlayerReady(it.first, it.second) },
                        _releaseFlow.drop(1).onEach { listener.onReleased() },
                        service.failureFlow.drop(1).onEach(listener::onFailure)
                    )
                } else {
                    // While no service is connected, the listener receives nothing until a service
                    // appears.
                    emptyFlow()
                }
            }
            .flowOn(listenerDispatcher)
            .launchIn(coroutineScope))?.cancel()
    }

    /**
     * Subscriptions are cancelled before clearing, and onReleased is delivered to each listener
     * on the listener dispatcher.
     */
    fun release() {
        _listeners.values.forEach { it.cancel() }
        _releaseFlow.value = Unit
        _listeners.keys.forEach { listener ->
            coroutineScope.launch(listenerDispatcher) { listener.onReleased() }
        }
        // The map is cleared only after the loop above, because keys is a live view and clearing
        // first would leave no one to notify.
        _listeners.clear()
    }

    fun removeListener(listener: CloudBackgroundManagerListener) {
        // remove returns null for an unknown listener, so the call does nothing then; removal
        // never sends onReleased.
        _listeners.remove(listener)?.cancel()
    }
}
