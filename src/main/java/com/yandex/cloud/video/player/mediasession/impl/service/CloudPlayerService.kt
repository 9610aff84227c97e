/*
 * Runs a video player inside an Android service and connects it to a media session, the player
 * notification and picture-in-picture actions. Bound clients get the service object through the
 * local binder and control it with execute. Start intents carry a JSON init config, a
 * stop-foreground request or a media action. The player, its last config, failures and the media
 * config live in state flows, which the helper managers observe; onCreate builds those managers on
 * one main-thread scope. Notification state changes are fed back into startForeground or
 * stopForeground, so the helpers, token and PiP getters can be used only after onCreate.
 */
package com.yandex.cloud.video.player.mediasession.impl.service

import android.app.RemoteAction
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import com.yandex.cloud.video.player.getInstance
import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.domain.factory.CloudVideoPlayerFactory
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.mediasession.api.model.CloudMediaConfig
import com.yandex.cloud.video.player.mediasession.impl.listener.CloudPlayerListenerToFlow
import com.yandex.cloud.video.player.mediasession.impl.listener.CloudPlayerListenerToFlowImpl
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CloudMediaActionManager
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CloudMediaActionManagerImpl
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CloudMediaSessionManager
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CloudMediaSessionManagerImpl
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CloudPictureInPictureActionManager
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CloudPictureInPictureActionManagerImpl
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CoverImageLoader
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CoverImageLoaderImpl
import com.yandex.cloud.video.player.mediasession.impl.model.CloudPlayerServiceCommand
import com.yandex.cloud.video.player.mediasession.impl.model.MediaAction
import com.yandex.cloud.video.player.mediasession.impl.model.toMediaAction
import com.yandex.cloud.video.player.mediasession.impl.model.notification.NotificationState
import com.yandex.cloud.video.player.mediasession.impl.notification.CloudPlayerNotificationManager
import com.yandex.cloud.video.player.mediasession.impl.notification.CloudPlayerNotificationManagerImpl
import com.yandex.cloud.video.player.session.extension.impl.util.createJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json

internal class CloudPlayerService : Service() {

    companion object {
        internal const val STOP_FOREGROUND_ACTION = "STOP_FOREGROUND_ACTION"
        internal const val PLAYER_INIT_ACTION = "PLAYER_INIT_ACTION"
        internal const val PLAYER_INIT_CONFIG_EXTRA_KEY = "PLAYER_INIT_CONFIG_EXTRA_KEY"

        /**
         * Builds an explicit intent for this service; callers add the action and extras that
         * onStartCommand checks.
         */
        internal fun intent(context: Context) = Intent(context, CloudPlayerService::class.java)
    }

    /**
     * Local binder that hands clients in the same process the service instance itself, so they can
     * call execute and collect its flows directly.
     */
    inner class CloudPlayerBinder : Binder() {
        fun getService(): CloudPlayerService {
            return this@CloudPlayerService
        }
    }

    /**
     * Holds the last init failure: a missing config, a decoding error or a throwing player
     * factory. Nothing in this class sets it back to null.
     */
    private val _failureFlow = MutableStateFlow<Throwable?>(null)
    val failureFlow: StateFlow<Throwable?> = _failureFlow.asStateFlow()

    private val playerFlow = MutableStateFlow<CloudVideoPlayer?>(value = null)
    val player: StateFlow<CloudVideoPlayer?> = playerFlow.asStateFlow()

    /**
     * Config the current player was built with; initPlayer compares against it to decide whether
     * to rebuild.
     */
    private val _lastPlayerInitConfig = MutableStateFlow<PlayerInitConfig?>(null)
    val lastPlayerInitConfig: StateFlow<PlayerInitConfig?> = _lastPlayerInitConfig.asStateFlow()

    /**
     * Reads a lateinit manager, so accessing it before onCreate throws.
     */
    val pipActionsFlow: StateFlow<List<RemoteAction>?>
        get() = pictureInPictureActionManager.pipActionsFlow

    /**
     * Starts as a default CloudMediaConfig until an UpdateMediaActionsConfig command replaces it;
     * the managers only see the read-only view.
     */
    private val _mediaConfigFlow = MutableStateFlow(value = CloudMediaConfig())
    private val mediaConfigFlow: StateFlow<CloudMediaConfig> = _mediaConfigFlow.asStateFlow()

    private lateinit var coroutineScope: CoroutineScope

    val sessionTokenFlow: StateFlow<MediaSessionCompat.Token?>
        get() = mediaSessionManager.sessionTokenFlow

    private val json: Json = createJson()

    private val binder = CloudPlayerBinder()

    private val playerFactory: CloudVideoPlayerFactory = CloudVideoPlayerFactory.getInstance()

    private lateinit var cloudPlayerListenerToFlow: CloudPlayerListenerToFlow

    private lateinit var playerNotificationManager: CloudPlayerNotificationManager

    private lateinit var mediaSessionManager: CloudMediaSessionManager

    private lateinit var mediaActionManager: CloudMediaActionManager

    private lateinit var pictureInPictureActionManager: CloudPictureInPictureActionManager

    private lateinit var coverImageLoader: CoverImageLoader

    /**
     * Decodes the config from the intent extra and starts the player; every failure path ends in
     * failureFlow instead of propagating out of onStartCommand.
     */
    private fun handleInitAction(intent: Intent) {
        val playerInitConfigString = intent.getStringExtra(
            PLAYER_INIT_CONFIG_EXTRA_KEY
        )
        // Catching Throwable covers serialization errors as well as anything the factory throws
        // inside initPlayer.
        try {
            playerInitConfigString?.let {
                val playerInitConfig = json.decodeFromString<PlayerInitConfig>(it)
                initPlayer(playerInitConfig)
            } ?: run {
                _failureFlow.value = Exception("Failure initialize player - no init config")
            }
        } catch (e: Throwable) {
            _failureFlow.value = e
        }
    }

    private fun initPlayer(
        playerInitConfig: PlayerInitConfig,
    ) {
        // Rebuilds only when there is no player or the config differs. Sending the same config
        // twice keeps the existing player, while a different config replaces it.
        if (player.value == null || lastPlayerInitConfig.value != playerInitConfig) {
            // The old player is destroyed before the new one is created, so at most one player is
            // alive.
            player.value?.destroy()
            val createdPlayer = playerFactory.createPlayer(
                context = this,
                config = playerInitConfig,
            )
            playerFlow.value = createdPlayer
            _lastPlayerInitConfig.value = playerInitConfig
        }
    }

    private fun internalStopForeground(
        flags: Int? = null,
    ) {
        // Defaults to STOP_FOREGROUND_DETACH, which keeps the notification visible but unties it
        // from the service; the stop action passes STOP_FOREGROUND_REMOVE instead.
        stopForeground(flags ?: STOP_FOREGROUND_DETACH)
    }

    /**
     * Unlike onDestroy, this keeps the scope and managers alive, so a later InitPlayer can reuse
     * them.
     */
    private fun release() {
        player.value?.destroy()
        playerFlow.value = null
        _lastPlayerInitConfig.value = null
        internalStopForeground()
    }

    private fun updateForeground(notificationState: NotificationState) {
        // An ongoing notification promotes the service to foreground; repeating startForeground
        // with the same id updates the shown notification.
        if (notificationState.isOngoing) {
            // Fixed notification id of the foreground player notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 the overload with an explicit foreground service type is used.
                startForeground(
                    170001,
                    notificationState.notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE,
                )
            } else {
                startForeground(
                    170001,
                    notificationState.notification
                )
            }
        } else if (!mediaConfigFlow.value.keepForegroundWhenIsOngoingFalse) {
            // Reached only for a non-ongoing state; when keepForegroundWhenIsOngoingFalse is set,
            // the service stays in the foreground.
            internalStopForeground()
        }
    }

    /**
     * Entry point for bound clients; the when covers the three command kinds.
     */
    fun execute(
        command: CloudPlayerServiceCommand,
    ) {
        when (command) {
            is CloudPlayerServiceCommand.UpdateMediaActionsConfig -> {
                _mediaConfigFlow.value = command.mediaActionsConfig
            }
            is CloudPlayerServiceCommand.InitPlayer -> {
                initPlayer(command.playerInitConfig)
            }
            CloudPlayerServiceCommand.Release -> {
                release()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        // All helpers share this main-thread scope, so their collectors stop together when it is
        // cancelled in onDestroy.
        coroutineScope = CoroutineScope(context = Dispatchers.Main)
        // Managers are built in dependency order because each later one takes earlier instances as
        // constructor arguments.
        cloudPlayerListenerToFlow = CloudPlayerListenerToFlowImpl(
            coroutineScope = coroutineScope,
            playerFlow = playerFlow,
        )
        coverImageLoader = CoverImageLoaderImpl(
            context = this,
            coroutineScope = coroutineScope,
            cloudPlayerListenerToFlow = cloudPlayerListenerToFlow,
        )
        mediaActionManager = CloudMediaActionManagerImpl(
            coroutineScope = coroutineScope,
            cloudPlayerListenerToFlow = cloudPlayerListenerToFlow,
            mediaConfigFlow = mediaConfigFlow,
        )
        mediaSessionManager = CloudMediaSessionManagerImpl(
            context = this,
            coroutineScope = coroutineScope,
            playerFlow = player,
            mediaConfigFlow = mediaConfigFlow,
            mediaActionManager = mediaActionManager,
            coverImageLoader = coverImageLoader,
            cloudPlayerListenerToFlow = cloudPlayerListenerToFlow,
        )
        playerNotificationManager = CloudPlayerNotificationManagerImpl(
            context = this,
            coroutineScope = coroutineScope,
            playerFlow = player,
            mediaConfigFlow = mediaConfigFlow,
            mediaSessionManager = mediaSessionManager,
            mediaActionManager = mediaActionManager,
            coverImageLoader = coverImageLoader,
            cloudPlayerListenerToFlow = cloudPlayerListenerToFlow,
        )
        pictureInPictureActionManager = CloudPictureInPictureActionManagerImpl(
            context = this,
            coroutineScope = coroutineScope,
            mediaConfigFlow = mediaConfigFlow,
            mediaActionManager = mediaActionManager,
            playerFlow = player,
            cloudPlayerListenerToFlow = cloudPlayerListenerToFlow,
        )
        // drop(1) skips the first value emitted on collection, so only later notification changes
        // drive foreground state.
        playerNotificationManager.notificationStateFlow
            .drop(1)
            .onEach {
                // Null notification states are ignored and leave the foreground state as it is.
                it?.let(::updateForeground)
            }
            .launchIn(coroutineScope)
        super.onCreate()
    }

    override fun onDestroy() {
        player.value?.destroy()
        playerFlow.value = null
        _lastPlayerInitConfig.value = null
        // Cancelling stops every coroutine the managers launched on this scope.
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Lazy, so the intent is parsed as a media action only when neither known action matched.
        val mediaAction: MediaAction? by lazy {
            (intent?.let(Intent::toMediaAction))
        }
        if (intent != null && intent.action == PLAYER_INIT_ACTION) {
            handleInitAction(intent = intent)
        } else if (intent != null && intent.action == STOP_FOREGROUND_ACTION) {
            internalStopForeground(flags = STOP_FOREGROUND_REMOVE)
        } else if (mediaAction != null) {
            mediaAction?.let(mediaSessionManager::processMediaAction)
        }
        // START_STICKY lets the system restart the service after it is killed, which may deliver a
        // null intent; every branch above handles that case.
        return START_STICKY
    }

}
