/*
 * Keeps a list of picture-in-picture remote actions up to date for the player. Whenever the player
 * state or the set of available media actions changes, it rebuilds the list from the current
 * player and config values and publishes it through pipActionsFlow. Play/pause sits in the middle,
 * with optional skip or seek buttons on either side, trimmed to the configured action limit.
 */
package com.yandex.cloud.video.player.mediasession.impl.mediasession

import android.app.RemoteAction
import android.content.Context
import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.mediasession.api.model.CloudMediaConfig
import com.yandex.cloud.video.player.mediasession.impl.listener.CloudPlayerListenerToFlow
import com.yandex.cloud.video.player.mediasession.impl.model.MediaAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CloudPictureInPictureActionManagerImpl(
    private val context: Context,
    coroutineScope: CoroutineScope,
    private val mediaConfigFlow: StateFlow<CloudMediaConfig>,
    private val mediaActionManager: CloudMediaActionManager,
    private val playerFlow: StateFlow<CloudVideoPlayer?>,
    cloudPlayerListenerToFlow: CloudPlayerListenerToFlow
) : CloudPictureInPictureActionManager {

    /**
     * Null until the first rebuild; after that it always holds at least the play/pause action.
     */
    private val _pipActionsFlow = MutableStateFlow<List<RemoteAction>?>(null)
    override val pipActionsFlow: StateFlow<List<RemoteAction>?> = _pipActionsFlow.asStateFlow()

    init {
        // The combined values are discarded, so combine only acts as a trigger: it fires once both
        // flows have emitted and again on each later change of either.
        cloudPlayerListenerToFlow.playerState
            .combine(mediaActionManager.availableMediaActions) { _, _ -> }
            .onEach { updateRemoteAction() }
            .launchIn(coroutineScope)
    }

    private fun buildRemoteActions(isPlaying: Boolean): List<RemoteAction> {
        val playPauseActionMediaAction = if (isPlaying) {
            MediaAction.PAUSE
        } else {
            MediaAction.PLAY
        }
        val playPauseAction = playPauseActionMediaAction.toRemoteAction(context)

        val availableMediaActions = mediaActionManager
            .availableMediaActions.value

        // Skip-to-previous wins over rewind when both are offered; if the available set is null or
        // has neither, this slot stays empty.
        val leftAction = when {
            availableMediaActions?.contains(MediaAction.SKIP_TO_PREVIOUS) == true ->
                MediaAction.SKIP_TO_PREVIOUS.toRemoteAction(context)
            availableMediaActions?.contains(MediaAction.REWIND) == true ->
                MediaAction.REWIND.toRemoteAction(context)
            else ->
                null
        }
        val rightAction = when {
            availableMediaActions?.contains(MediaAction.SKIP_TO_NEXT) == true ->
                MediaAction.SKIP_TO_NEXT.toRemoteAction(context)
            availableMediaActions?.contains(MediaAction.FAST_FORWARD) == true ->
                MediaAction.FAST_FORWARD.toRemoteAction(context)
            else ->
                null
        }

        // Example: a limit of 3 with REWIND and SKIP_TO_NEXT available while playing gives
        // [REWIND, PAUSE, SKIP_TO_NEXT]; any limit other than 2 or 3 leaves only play/pause, and
        // filterNotNull drops empty side slots.
        return when (mediaConfigFlow.value.maxNumPictureInPictureActions) {
            2 -> listOf(playPauseAction, rightAction)
            3 -> listOf(leftAction, playPauseAction, rightAction)
            else -> listOf(playPauseAction)
        }.filterNotNull()
    }

    private val player get() = playerFlow.value

    /**
     * Reads the player directly rather than the combined flow values; a null player counts as not
     * playing, so PLAY is shown.
     */
    private fun updateRemoteAction() {
        // player state 1 is the playing state
        val remoteActions = buildRemoteActions(
            isPlaying = player?.playerState == 1
        )
        _pipActionsFlow.value = remoteActions
    }
}
