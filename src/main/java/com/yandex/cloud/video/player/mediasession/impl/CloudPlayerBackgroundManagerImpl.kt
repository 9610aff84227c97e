/*
 * Runs a process-wide singleton that starts, binds and drives a background player service.
 * `connect` starts and binds the service on first use, or sends a re-init command when the config
 * changed. The bound service arrives asynchronously through the connection's flow and is cached
 * under a shared lock. Media config updates go into a state flow combined with the service flow,
 * so the latest command reaches the service once it is bound. After `release` stops the service,
 * clears the singleton and cancels the scope, every public mutator returns early.
 */
package com.yandex.cloud.video.player.mediasession.impl

import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.mediasession.api.CloudPlayerBackgroundManager
import com.yandex.cloud.video.player.mediasession.api.CloudPlayerBackgroundManager.CloudBackgroundManagerListener
import com.yandex.cloud.video.player.mediasession.api.model.CloudMediaConfig
import com.yandex.cloud.video.player.mediasession.impl.listener.CloudBackgroundListenerWrapper
import com.yandex.cloud.video.player.mediasession.impl.model.CloudPlayerServiceCommand
import com.yandex.cloud.video.player.mediasession.impl.service.CloudPlayerService
import com.yandex.cloud.video.player.mediasession.impl.service.CloudPlayerServiceConnection
import com.yandex.cloud.video.player.session.extension.impl.util.createJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

public class CloudPlayerBackgroundManagerImpl private constructor(
    private val coroutineScope: CoroutineScope,
    private val json: Json,
) : CloudPlayerBackgroundManager {

    /**
     * Volatile so the early-return checks, which read it outside the lock, see a release made on
     * another thread.
     */
    @Volatile
    override var isReleased: Boolean = false
        private set

    /**
     * Keeps only the most recent command, so an update made before the service is bound replaces
     * any earlier one rather than queueing.
     */
    private val serviceCommandFlow: MutableStateFlow<CloudPlayerServiceCommand?> = MutableStateFlow(null)

    private val serviceConnection: CloudPlayerServiceConnection = CloudPlayerServiceConnection()
    private val cloudBackgroundListenerWrapper = CloudBackgroundListenerWrapper(serviceConnection, coroutineScope)

    /**
     * Mirrors the connection's service flow so `connect` and the getters can read the service
     * synchronously; null until bound.
     */
    private var playerService: CloudPlayerService? = null

    /**
     * Tracks the bind so `unbindService` is not called without a matching bind.
     */
    private var isBound: Boolean = false

    init {
        // Collected on the manager's scope; each emission, including null, replaces the cached
        // service under the shared lock.
        serviceConnection
            .cloudPlayerServiceFlow
            .onEach { synchronized(lock) { playerService = it } }
            .launchIn(scope = coroutineScope)

        // Forwards the latest command to the service once both are available.
        combine(flow = serviceCommandFlow, flow2 = serviceConnection.cloudPlayerServiceFlow) { command: CloudPlayerServiceCommand?, service: CloudPlayerService? ->
                service ?: return@combine
                command ?: return@combine
                // `combine` re-runs when either side emits, so a newly delivered service also
                // receives the command already stored.
                service.execute(command)
            }
            .launchIn(scope = coroutineScope)
    }

    private fun unbindPlayerService(context: Context) {
        synchronized(lock) {
            // Makes repeated calls from `disconnect` and `release` unbind at most once per bind.
            if (!isBound) return
            isBound = false
            context.unbindService(serviceConnection)
        }
    }

    override fun connect(
        context: Context,
        playerInitConfig: PlayerInitConfig,
        mediaConfig: CloudMediaConfig,
        listener: CloudBackgroundManagerListener,
    ) {
        if (isReleased) return
        synchronized(lock) {
            cloudBackgroundListenerWrapper.addListener(listener)
            updateMediaConfig(mediaConfig)
            // The service is both started and bound: starting keeps it alive past unbinding,
            // binding delivers the instance through `serviceConnection`.
            if (playerService == null) {
                val intent = CloudPlayerService
                    .intent(context)
                    .apply {
                        action = CloudPlayerService.PLAYER_INIT_ACTION
                        putExtra(CloudPlayerService.PLAYER_INIT_CONFIG_EXTRA_KEY, json.encodeToString(playerInitConfig))
                    }
                context.startService(intent)
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
                isBound = true
            } else {
                // With a service already present, re-init is sent only when the config differs
                // from the previous one, so reconnecting with an equal config leaves the player
                // alone.
                if (playerInitConfig != lastPlayerInitConfig) {
                    playerService?.execute(
                        CloudPlayerServiceCommand.InitPlayer(playerInitConfig)
                    )
                }
            }
            // Recorded in both branches, so the next `connect` compares against this config.
            lastPlayerInitConfig = playerInitConfig
        }
    }

    override fun disconnect(context: Context, listener: CloudBackgroundManagerListener) {
        if (isReleased) return
        cloudBackgroundListenerWrapper.removeListener(listener)
        // Unbinds only when the last listener leaves; the started service keeps running until
        // `release` stops it.
        if (cloudBackgroundListenerWrapper.listeners.isEmpty()) {
            unbindPlayerService(context)
        }
    }

    override var lastPlayerInitConfig: PlayerInitConfig? = null
        private set

    /**
     * These getters read the cached service without the lock and return null while no service is
     * bound.
     */
    override fun getFailure(): Throwable? {
        return playerService?.failureFlow?.value
    }

    override fun getMediaSessionToken(): MediaSessionCompat.Token? {
        return playerService?.sessionTokenFlow?.value
    }

    override fun getPictureOnPictureRemoteActions(): List<RemoteAction>? {
        return playerService?.pipActionsFlow?.value
    }

    override fun getPlayer(): CloudVideoPlayer? {
        return playerService?.player?.value
    }

    override fun release(context: Context) {
        if (isReleased) return
        synchronized(lock) {
            // Release is sent to the service before it is stopped and unbound.
            playerService?.execute(CloudPlayerServiceCommand.Release)
            context.stopService(
                CloudPlayerService
                    .intent(context = context)
            )
            unbindPlayerService(context = context)
            isReleased = true
            cloudBackgroundListenerWrapper.release()
            // Clearing the singleton makes the next `instance` access build a fresh manager with a
            // new scope.
            INSTANCE = null
            // Cancels both collectors started in `init`, so no further commands reach the service.
            coroutineScope.cancel()
        }
    }

    override fun updateMediaConfig(mediaConfig: CloudMediaConfig) {
        if (isReleased) return
        serviceCommandFlow.value = CloudPlayerServiceCommand.UpdateMediaActionsConfig(
            mediaActionsConfig = mediaConfig
        )
    }

    public companion object {
        public val instance: CloudPlayerBackgroundManager
            get() {
                // Double-checked locking: the lock-free read relies on `INSTANCE` being volatile,
                // and the second check inside the lock prevents two threads creating separate
                // managers.
                INSTANCE?.let { existingInstance ->
                    return existingInstance
                }

                synchronized(lock) {
                    INSTANCE?.let { existingInstance ->
                        return existingInstance
                    }

                    val newInstance = CloudPlayerBackgroundManagerImpl(
                        coroutineScope = CoroutineScope(Dispatchers.Default),
                        json = createJson(),
                    )

                    INSTANCE = newInstance
                    return newInstance
                }
            }
        @Volatile
        private var INSTANCE: CloudPlayerBackgroundManagerImpl? = null
        /**
         * One lock, shared by every instance, guards both singleton creation and each manager's
         * mutable state.
         */
        private val lock = Any()
    }
}
