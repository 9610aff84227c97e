/*
 * Bridges callbacks from whichever player `playerFlow` currently emits into read-only state flows
 * for player state, current time, duration and video data. On each emission, the collector
 * detaches this object from the previous player before attaching it to the new one, so callbacks
 * come from the latest player. A null emission only detaches. Callbacks write straight into the
 * backing mutable flows, and nothing resets them on a player switch, so old values remain until
 * the new player reports.
 */
package com.yandex.cloud.video.player.mediasession.impl.listener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener
import com.yandex.cloud.video.player.api.model.PlayerState
import com.yandex.cloud.video.player.api.model.video.VideoData

internal class CloudPlayerListenerToFlowImpl(
    coroutineScope: CoroutineScope,
    playerFlow: StateFlow<CloudVideoPlayer?>,
) : PlayerListener, PlayerStateListener, CloudPlayerListenerToFlow {

    private val _playerState = MutableStateFlow(0)
    override val playerState = _playerState.asStateFlow()

    /**
     * Holds this fixed starting value until the first `onCurrentTimeChanged` call overwrites it.
     */
    private val _currentTime = MutableStateFlow(-9223372036854775807L)
    override val currentTime = _currentTime.asStateFlow()

    private val _duration = MutableStateFlow(-1L)
    override val duration = _duration.asStateFlow()

    private val _videoData = MutableStateFlow<VideoData?>(null)
    override val videoData = _videoData.asStateFlow()

    /**
     * Read and replaced only inside the `playerFlow` collector, so the next emission knows which
     * player to detach from.
     */
    private var player: CloudVideoPlayer? = null

    init {
        playerFlow.onEach { newPlayer ->
            player?.removePlayerStateChangeListener(this)
            player?.removePlayerListener(this)
            newPlayer?.addPlayerListener(this)
            newPlayer?.addPlayerStateChangeListener(true, this)
            player = newPlayer
        }.launchIn(coroutineScope)
    }

    override fun onCurrentTimeChanged(currentTime: Long) {
        _currentTime.value = currentTime
    }

    override fun onDurationChanged(duration: Long) {
        _duration.value = duration
    }

    override fun onPlayerStateChanged(@PlayerState state: Int) {
        _playerState.value = state
    }

    override fun onVideDataPrepared(videoData: VideoData) {
        _videoData.value = videoData
    }
}
