/*
 * Derives the set of media actions the media session may offer from the player state and the media
 * config. `combine` recomputes the set whenever either flow emits, but only after both have
 * emitted at least once. Until then `availableMediaActions` stays null, which is distinct from the
 * empty set that means no actions are allowed. The set is built in a fixed insertion order that
 * `mutableSetOf` preserves when iterated.
 */
package com.yandex.cloud.video.player.mediasession.impl.mediasession

import android.support.v4.media.session.PlaybackStateCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

import com.yandex.cloud.video.player.api.model.PlayerState
import com.yandex.cloud.video.player.mediasession.api.model.CloudMediaConfig
import com.yandex.cloud.video.player.mediasession.impl.listener.CloudPlayerListenerToFlow
import com.yandex.cloud.video.player.mediasession.impl.model.MediaAction

internal class CloudMediaActionManagerImpl(
    coroutineScope: CoroutineScope,
    cloudPlayerListenerToFlow: CloudPlayerListenerToFlow,
    mediaConfigFlow: StateFlow<CloudMediaConfig>,
) : CloudMediaActionManager {

    private val _availableMediaActions = MutableStateFlow<Set<MediaAction>?>(null)
    override val availableMediaActions = _availableMediaActions.asStateFlow()

    init {
        combine(cloudPlayerListenerToFlow.playerState, mediaConfigFlow) { playerState, mediaActionsConfig ->
            val availableActions = getAvailableMediaActions(playerState, mediaActionsConfig)
            _availableMediaActions.value = availableActions
        }.launchIn(coroutineScope)
    }

    private fun getAvailableMediaActions(
        @PlayerState playerState: Int,
        mediaActionsConfig: CloudMediaConfig,
    ): Set<MediaAction> {
        val mediaActions = mutableSetOf<MediaAction>()
        // For example, state 2 with a config containing `ACTION_REWIND` and `ACTION_SKIP_TO_NEXT`
        // yields REWIND, PLAY, SKIP_TO_NEXT in that order. State 0 yields the empty set whatever
        // the config holds.
        val playOrPauseAction = when (playerState) {
            1, 4 -> MediaAction.PAUSE
            2, 3 -> MediaAction.PLAY
            else -> return emptySet() // no media actions are allowed in any other player state
        }
        // Only these four `PlaybackStateCompat` flags are checked; any other flag in the config is
        // ignored.
        if (mediaActionsConfig.availableMediaActions.contains(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)) {
            mediaActions.add(MediaAction.SKIP_TO_PREVIOUS)
        }
        if (mediaActionsConfig.availableMediaActions.contains(PlaybackStateCompat.ACTION_REWIND)) {
            mediaActions.add(MediaAction.REWIND)
        }
        // Inserted between the backward and forward actions, so iteration yields previous, rewind,
        // play or pause, fast-forward, next.
        mediaActions.add(playOrPauseAction)
        if (mediaActionsConfig.availableMediaActions.contains(PlaybackStateCompat.ACTION_FAST_FORWARD)) {
            mediaActions.add(MediaAction.FAST_FORWARD)
        }
        if (mediaActionsConfig.availableMediaActions.contains(PlaybackStateCompat.ACTION_SKIP_TO_NEXT)) {
            mediaActions.add(MediaAction.SKIP_TO_NEXT)
        }
        return mediaActions
    }
}
