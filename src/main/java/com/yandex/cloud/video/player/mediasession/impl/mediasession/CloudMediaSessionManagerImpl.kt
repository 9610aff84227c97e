/*
 * Keeps an Android media session in step with the current cloud video player and routes
 * media-button and notification commands back to it. A session is created whenever playerFlow
 * holds a player, and it is released when that flow turns null or when the owning coroutine scope
 * completes. Its token is published through sessionTokenFlow. A change to the cover bitmap, the
 * available actions, the time, the duration or the player state rebuilds the metadata and playback
 * state from current values. Commands arrive either through processMediaAction, which goes via the
 * session controller, or directly in the session callback, which drives the player or sends
 * configured intents.
 */
package com.yandex.cloud.video.player.mediasession.impl.mediasession

import android.annotation.SuppressLint
import android.content.Context
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.mediasession.api.model.CloudMediaConfig
import com.yandex.cloud.video.player.mediasession.impl.listener.CloudPlayerListenerToFlow
import com.yandex.cloud.video.player.mediasession.impl.model.MediaAction
import com.yandex.cloud.video.player.mediasession.impl.model.toMediaAction
import com.yandex.cloud.video.player.mediasession.impl.model.toPlaybackStateCompatAction
import com.yandex.cloud.video.player.session.extension.impl.util.getRelativeCurrentPosition
import com.yandex.cloud.video.player.session.extension.impl.util.getRelativeDuration
import com.yandex.cloud.video.player.session.extension.impl.util.relativePositionToCloudPlayerPosition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job

internal class CloudMediaSessionManagerImpl(
    private val context: Context,
    coroutineScope: CoroutineScope,
    private val playerFlow: StateFlow<CloudVideoPlayer?>,
    private val mediaConfigFlow: StateFlow<CloudMediaConfig>,
    private val mediaActionManager: CloudMediaActionManager,
    private val coverImageLoader: CoverImageLoader,
    cloudPlayerListenerToFlow: CloudPlayerListenerToFlow,
) : CloudMediaSessionManager {

    /**
     * Both are null while no player is present; controller is built from this session's token, so
     * the two are set and cleared together.
     */
    private var mediaSession: MediaSessionCompat? = null
    private var controller: MediaControllerCompat? = null

    /**
     * Holds the live session token, or null between a release and the next create, so consumers
     * can tell when no session exists.
     */
    private val _sessionTokenFlow = MutableStateFlow<MediaSessionCompat.Token?>(null)
    override val sessionTokenFlow = _sessionTokenFlow.asStateFlow()

    private val mediaSessionCallback = CloudMediaSessionCallback()

    init {
        // The transform discards the values, so a change in any of the five sources only triggers
        // a full rebuild. That rebuild reads current values from the player and managers, and it
        // starts once each source has produced a value.
        combine(
            coverImageLoader.coverBitmap,
            mediaActionManager.availableMediaActions,
            cloudPlayerListenerToFlow.currentTime,
            cloudPlayerListenerToFlow.duration,
            cloudPlayerListenerToFlow.playerState,
            transform = { _, _, _, _, _ -> }
        )
            .onEach { updateSessionState() }
            .launchIn(coroutineScope)
        // A new non-null player replaces any existing session rather than reusing it, since
        // createMediaSession releases first.
        playerFlow.onEach {
            if (it != null) {
                createMediaSession()
            } else {
                releaseMediaSession()
            }
        }.launchIn(coroutineScope)
        // Releases the session when the scope's job finishes, so the session does not outlive this
        // manager's coroutines.
        coroutineScope.coroutineContext.job.invokeOnCompletion { releaseMediaSession() }
    }

    /**
     * Sends the action through the controller, so it reaches CloudMediaSessionCallback the same
     * way an external controller would; with no session the call does nothing.
     */
    override fun processMediaAction(action: MediaAction) {
        when (action) {
            MediaAction.PLAY -> {
                controller?.transportControls?.play()
            }
            MediaAction.PAUSE -> {
                controller?.transportControls?.pause()
            }
            MediaAction.REWIND -> {
                controller?.transportControls?.rewind()
            }
            MediaAction.FAST_FORWARD -> {
                controller?.transportControls?.fastForward()
            }
            MediaAction.SKIP_TO_NEXT -> {
                controller?.transportControls?.skipToNext()
            }
            MediaAction.SKIP_TO_PREVIOUS -> {
                controller?.transportControls?.skipToPrevious()
            }
        }
    }

    private fun createMediaSession() {
        // Releasing first keeps at most one session alive and clears the old token before the new
        // one is published.
        releaseMediaSession()
        MediaSessionCompat(context, "CloudMediaSession").apply {
            // The callback is attached before the session is made active, so the session is never
            // active without a handler.
            this@apply.setCallback(mediaSessionCallback)
            isActive = true
        }.also { session ->
            controller = MediaControllerCompat(context, session.sessionToken)
            mediaSession = session
            _sessionTokenFlow.value = session.sessionToken
        }
    }

    private fun releaseMediaSession() {
        // Each step tolerates a null session, so calling this repeatedly, or before any create,
        // only clears the fields and the token.
        mediaSession?.isActive = false
        mediaSession?.setCallback(null)
        mediaSession?.release()
        mediaSession = null
        controller = null

        _sessionTokenFlow.value = null
    }

    private fun updateSessionState() {
        val stateBuilder = PlaybackStateCompat.Builder()
        // Metadata is pushed before the state check, so it still updates when the player state
        // leaves the playback state untouched.
        mediaSession?.setMetadata(buildMeta())
        // Player state 6 leaves the playback state untouched; unknown states map to STATE_NONE
        val state = when (getPlayer()?.playerState) {
            0, 5, 7, 8, 9 -> PlaybackState.STATE_NONE
            4 -> PlaybackState.STATE_BUFFERING
            1 -> PlaybackState.STATE_PLAYING
            2, 3 -> PlaybackState.STATE_PAUSED
            6 -> null
            else -> PlaybackState.STATE_NONE
        }
        if (state == null) return
        // Example: player state 2 with playbackRate 1.0 yields STATE_PAUSED at the relative
        // position with speed 1.0. With no player, the result is STATE_NONE with an unknown
        // position and speed 0. The elapsedRealtime stamp lets controllers extrapolate the
        // position from this update.
        stateBuilder.setState(
            /* state = */ state,
            /* position = */ getPosition() ?: PlaybackState.PLAYBACK_POSITION_UNKNOWN,
            /* playbackSpeed = */ getPlayer()?.playbackRate ?: 0f,
            /* updateTime = */ SystemClock.elapsedRealtime(),
        )
        // Rewind and fast-forward go in as custom actions, while skips go into the action mask, so
        // each action appears through one channel only.
        addCustomActions(stateBuilder)
        stateBuilder.setActions(getAvailableActions())
        // set state
        mediaSession?.setPlaybackState(stateBuilder.build())
        // Only a non-null tap action replaces the session activity; a null one leaves any earlier
        // activity in place.
        mediaConfigFlow.value.notificationTapAction?.let {
            mediaSession?.setSessionActivity(it)
        }
    }

    private fun addCustomActions(stateBuilder: PlaybackStateCompat.Builder) {
        // A null action list adds no custom actions.
        mediaActionManager.availableMediaActions.value?.forEach { action ->
            when(action){
                MediaAction.REWIND,
                MediaAction.FAST_FORWARD,
                -> stateBuilder.addCustomAction(action.toMediaSessionAction(context))
                else -> {}
            }
        }
    }

    /**
     * The position and duration reported to the session are relative values; onSeekTo converts
     * incoming positions back with the matching helper.
     */
    private fun getPosition() = getPlayer().getRelativeCurrentPosition()

    private fun getDuration(): Long = getPlayer().getRelativeDuration()

    private fun getAvailableActions(): Long {
        // Play, pause, seek and play/pause are always advertised. The skip flags are added only
        // when the manager lists those actions, and a null list leaves the base mask.
        var actionsMask = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE
        actionsMask = actionsMask or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PLAY_PAUSE
        mediaActionManager.availableMediaActions.value?.forEach {
            when (it) {
                MediaAction.SKIP_TO_NEXT,
                MediaAction.SKIP_TO_PREVIOUS,
                -> {
                    actionsMask = actionsMask or it.toPlaybackStateCompatAction()
                }
                else -> {}
            }
        }
        return actionsMask
    }

    private fun buildMeta(): MediaMetadataCompat {
        // The title and cover may be null, and the duration comes from getRelativeDuration even
        // when there is no player.
        return MediaMetadataCompat.Builder()
            .putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                getDuration(),
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_TITLE,
                getPlayer()?.videoData?.title,
            ).putBitmap(
                MediaMetadataCompat.METADATA_KEY_ART,
                coverImageLoader.coverBitmap.value,
            ).build()
    }

    /**
     * Reads the current player on each call, so every callback acts on whatever player playerFlow
     * holds at that moment.
     */
    private fun getPlayer(): CloudVideoPlayer? {
        return playerFlow.value
    }

    private companion object {
        private const val TAG = "MediaSessionManagerImpl"
        private const val REWIND_TIME_ML = 15_000L
    }

    @SuppressLint("MediaSessionCallback")
    private inner class CloudMediaSessionCallback : MediaSessionCompat.Callback() {

        override fun onCustomAction(name: String?, extras: Bundle?) {
            // Names that do not map to a MediaAction are ignored. A mapped name is fed back
            // through the controller, so a REWIND custom action ends up in onRewind.
            val action = name?.toMediaAction() ?: return
            processMediaAction(action)
        }

        override fun onPlay() {
            getPlayer()?.play()
        }

        override fun onPause() {
            getPlayer()?.pause()
        }

        override fun onFastForward() {
            getPlayer()?.run {
                // Example: at currentTime 40000 this seeks to 55000, and rewind from the same
                // point seeks to 25000.
                seekTo(currentTime + REWIND_TIME_ML)
            }
        }

        override fun onRewind() {
            getPlayer()?.run {
                seekTo(currentTime - REWIND_TIME_ML)
            }
        }

        override fun onSkipToNext() {
            // Skips are delegated to the configured pending intents; with none configured, nothing
            // happens.
            mediaConfigFlow.value.skipToNextMediaActionIntent?.send()
        }

        override fun onSkipToPrevious() {
            mediaConfigFlow.value.skipToPreviousMediaActionIntent?.send()
        }

        override fun onSeekTo(pos: Long) {
            // The session reports relative positions, so the incoming position is converted back
            // to the player's own timeline before seeking.
            val position = pos.relativePositionToCloudPlayerPosition(
                player = getPlayer(),
            )
            getPlayer()?.run {
                seekTo(position)
            }
        }
    }
}
