/*
 * Turns player and analytics callbacks into one integer player state and pushes each change to
 * registered listeners. A single inner observer is registered on the player at construction. Each
 * callback sets a few flags under a lock and then recomputes the state from all of them. For live
 * and event streams, the result can be replaced by a value based on the UGC live manager's state.
 * A changed value is stored at once but delivered to listeners later on the player thread, and a
 * release callback tears the provider down only after that delivery.
 */
package com.yandex.cloud.video.player.impl.domain.provider.state

import android.annotation.SuppressLint
import android.util.Log
import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener
import com.yandex.cloud.video.player.impl.domain.runner.PlayerThreadRunner
import com.google.android.exoplayer2.Player
import ru.yandex.video.data.VideoType
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.impl.utils.ObserverDispatcher
import ru.yandex.video.player.ugc_live.UgcLiveManager
import ru.yandex.video.player.ugc_live.UgcLiveState

class PlayerStateProviderImpl(
    private val internalYandexPlayer: YandexPlayer<Player>,
    private val playerThreadRunner: PlayerThreadRunner,
    private val ugcLiveManager: UgcLiveManager
) : PlayerStateProvider {

    private val playerStateChangeListeners = ObserverDispatcher<PlayerStateListener>()
    private val stateObserver = StateObserverImpl()

    /**
     * Starts at 0 and keeps that value until the first callback recomputes the state.
     */
    private var currentState: Int = 0
    private var isLoading = true
    private var playbackEnded = false
    private var playbackPaused = false
    private var onError = false
    private var onReleased = false
    private var isUgcLive = false
    /**
     * Starts true, so any recompute before video data is prepared yields the loading state,
     * whatever the other flags hold.
     */
    private var isLoadingVideoData = true
    private var playWhenReady = false

    /**
     * Registration happens in the constructor, so callbacks can arrive as soon as the instance
     * exists.
     */
    init {
        internalYandexPlayer.addObserver(stateObserver)
        internalYandexPlayer.addAnalyticsObserver(stateObserver)
    }

    /**
     * Removes both the player observer and the analytics observer added in init.
     */
    fun release() {
        internalYandexPlayer.removeObserver(stateObserver)
        internalYandexPlayer.removeAnalyticsObserver(stateObserver)
        playerStateChangeListeners.clear()
        ugcLiveManager.release()
    }

    override fun addPlayerStateChangeListener(getLastValue: Boolean, listener: PlayerStateListener) {
        playerStateChangeListeners.add(listener)
        // The last value is delivered synchronously on the caller's thread, not posted to the
        // player thread as later changes are.
        if (getLastValue) listener.onPlayerStateChanged(currentState)
    }

    override fun removePlayerStateChangeListener(listener: PlayerStateListener) {
        playerStateChangeListeners.remove(listener)
    }

    override val playerState: Int
        get() = currentState

    inner class StateObserverImpl : PlayerObserver<Player>, PlayerAnalyticsObserver {
        override fun onPlaybackError(playbackException: PlaybackException) {
            // Locks on the observer instance, so flag writes and the recompute from different
            // callbacks do not interleave.
            synchronized(this) {
                onError = true
                updatePlayerState()
            }
        }

        override fun onPausePlayback() {
            synchronized(this) {
                playbackPaused = true
                playbackEnded = false
                updatePlayerState()
            }
        }

        /**
         * Resuming also clears the error flag, so the state can leave the error state without a
         * new load.
         */
        override fun onResumePlayback() {
            synchronized(this) {
                playbackEnded = false
                playbackPaused = false
                onError = false
                updatePlayerState()
            }
        }

        override fun onPlaybackEnded() {
            synchronized(this) {
                playbackPaused = false
                playbackEnded = true
                updatePlayerState()
            }
        }

        override fun onWillPlayWhenReadyChanged(willPlayWhenReady: Boolean) {
            synchronized(this) {
                playWhenReady = willPlayWhenReady
                updatePlayerState()
            }
        }

        override fun onLoadingStart() {
            synchronized(this) {
                // A new load resets the ended, paused and error flags, so a previous outcome does
                // not carry over into the next playback.
                isLoading = true
                playbackEnded = false
                playbackPaused = false
                onError = false
                updatePlayerState()
            }
        }

        override fun onLoadingFinished() {
            synchronized(this) {
                isLoading = false
                onError = false
                updatePlayerState()
            }
        }

        override fun onPreparingStarted(params: PlayerAnalyticsObserver.PreparingParams) {
            synchronized(this) {
                isUgcLive = false
                isLoadingVideoData = true
                updatePlayerState()
            }
        }

        override fun onVideoDataPrepared(videoData: VideoData) {
            synchronized(this) {
                // Only VhVideoData carries the UGC live flag; any other video data counts as not
                // UGC live.
                isUgcLive = (videoData as? VhVideoData)?.isUgcLive ?: false
                isLoadingVideoData = false
                updatePlayerState()
            }
        }

        override fun onPlayerReleased() {
            synchronized(this) {
                onReleased = true
                // The outer release is passed as the after-notify block, so listeners receive the
                // released state before they are cleared and the observers are removed.
                updatePlayerState{ release() }
            }
        }

        @SuppressLint("LogNotTimber")
        private fun updatePlayerState(blockAfterNotifyListeners: () -> Unit = {}) {
            var newState: Int
            // 4 loading, 1 playing, 2 paused, 3 ended, 5 error, 6 released, 0 none
            when {
                // Branches are tried in order and the first match wins, so while video data is
                // loading the state is 4 even if playback is paused or ended.
                !onReleased && !onError && isLoadingVideoData -> newState = 4
                !onReleased && !onError && playWhenReady && isLoading && !playbackPaused -> newState = 4
                // Example: with video data prepared, playWhenReady true, loading finished and
                // neither paused nor ended, the result is 1; a pause then fails this branch and
                // the next one gives 2.
                !onReleased && !onError && playWhenReady && !isLoading && !playbackPaused && !playbackEnded -> newState = 1
                (!onReleased && !onError && !playWhenReady || playbackPaused) && !playbackEnded -> newState =
                        2
                // Reached when ended; because onPlaybackEnded clears the paused flag, an ended
                // state is not reported as paused.
                !onReleased && !onError && playbackEnded -> newState = 3
                !onReleased && onError -> newState = 5
                onReleased -> newState = 6
                else -> newState = 0
            }
            // The UGC override applies only to live and event streams whose base state is in
            // playerStatesMatchingWithUgc, so error and released keep their value.
            val videoType = internalYandexPlayer.videoType

            // UGC live streams: 7 waiting, 9 finished, 8 cancelled
            if ((videoType == VideoType.LIVE || videoType == VideoType.EVENT) &&
                newState in playerStatesMatchingWithUgc
            ) {
                when (ugcLiveManager.state) {
                    UgcLiveState.Waiting -> newState = 7
                    UgcLiveState.Finished -> {
                        // For an EVENT stream, a finished UGC state leaves the base state
                        // unchanged.
                        if (videoType == VideoType.LIVE) {
                            newState = 9
                        }
                    }
                    UgcLiveState.Cancelled -> newState = 8
                    else -> {}
                }
            }

            // currentState is written immediately on the calling thread while delivery is posted,
            // so playerState can return a value listeners have not yet received; each posted task
            // sends the newState it captured.
            if (currentState != newState) {
                currentState = newState
                playerThreadRunner.postOnPlayerThread {
                    // Copies the observers under their lock, so listeners can add or remove
                    // themselves during delivery without disturbing this iteration.
                    val listeners = synchronized(playerStateChangeListeners.observers) {
                        playerStateChangeListeners.observers.toHashSet()
                    }
                    listeners.forEach {
                        // A listener that throws is logged and skipped, and the remaining
                        // listeners are still notified.
                        runCatching {
                            it.onPlayerStateChanged(newState)
                        }.onFailure { e -> Log.e(TAG, "onPlayerStateChanged: ${e.message} ") }
                    }
                    blockAfterNotifyListeners()
                }
            }
        }
    }

    companion object {
        /**
         * Base states that a UGC live state may override: loading, playing, paused and ended.
         */
        private val playerStatesMatchingWithUgc = listOf(4, 1, 2, 3)

        private const val TAG = "PlayerStateProviderImpl"
    }
}
