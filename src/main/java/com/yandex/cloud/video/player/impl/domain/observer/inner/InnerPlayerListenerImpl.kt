/*
 * Bridges events from a YandexPlayer and its underlying ExoPlayer to registered PlayerListener
 * instances. Construction subscribes one combined observer/analytics object and one
 * Player.Listener. Each callback converts its event into cloud SDK types on the calling thread,
 * then hands a lambda to notifyObservers, which runs it for the registered listeners on the player
 * thread. Surface size changes go to the CappingManager instead of listeners. When the player
 * reports release, all three registrations are dropped and the listener set is cleared, so
 * listeners added afterwards receive no events.
 */
package com.yandex.cloud.video.player.impl.domain.observer.inner

import com.google.android.exoplayer2.text.CueGroup as ExoCueGroup
import com.google.android.exoplayer2.video.VideoSize
import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.model.text.CueGroup
import com.yandex.cloud.video.player.impl.domain.capping.CappingManager
import com.yandex.cloud.video.player.impl.domain.provider.exception.PlaybackExceptionProvider
import com.yandex.cloud.video.player.impl.domain.provider.exception.PlaybackExceptionProviderImpl
import com.yandex.cloud.video.player.impl.domain.runner.PlayerThreadRunner
import com.yandex.cloud.video.player.impl.util.toCloudSdkVideoData
import com.yandex.cloud.video.player.impl.util.toCloudSdkVideoSize
import com.yandex.cloud.video.player.impl.util.toCloudSdkVideoType

import com.google.android.exoplayer2.Player

import ru.yandex.video.data.StreamType
import ru.yandex.video.data.VideoType
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.impl.utils.ObserverDispatcher

internal class InnerPlayerListenerImpl(
    private val internalYandexPlayer: YandexPlayer<Player>,
    private val playerThreadRunner: PlayerThreadRunner,
    private val cappingManager: CappingManager,
    private val playbackExceptionProvider: PlaybackExceptionProvider = PlaybackExceptionProviderImpl()
) : InnerPlayerListener {
    /**
     * Read only when video data is prepared; while it is null, the start position passed to the
     * conversion is null.
     */
    private var player: CloudVideoPlayer? = null
    private val playerListeners: ObserverDispatcher<PlayerListener> =
        ObserverDispatcher()
    /**
     * Both listener objects are built in these initializers, which run before the init block
     * below, so init registers and release unregisters the same instances.
     */
    private val innerPlayerListener = createInnerPlayerListener()
    private val exoPlayerListener = createExoListener()

    init {
        internalYandexPlayer.addObserver(innerPlayerListener)
        internalYandexPlayer.addAnalyticsObserver(innerPlayerListener)
        // Player.Listener carries surface size, cues and video size, which the player observers do not report
        // here.
        internalYandexPlayer.hidedPlayer.addListener(exoPlayerListener)
    }

    private fun createExoListener(): Player.Listener = object : Player.Listener {
        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            cappingManager.setSurfaceSize(width, height)
        }

        override fun onCues(internalCueGroup: ExoCueGroup) {
            // Conversion goes through a Bundle round trip on the callback thread; only the
            // resulting CueGroup is captured by the posted lambda.
            val cues = CueGroup.fromBundle(internalCueGroup.toBundle())
            notifyObservers {
                onCues(cues)
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            notifyObservers { onVideoSizeChanged(videoSize.toCloudSdkVideoSize()) }
        }
    }

    private fun createInnerPlayerListener() = object : PlayerObserver<Player>,
        PlayerAnalyticsObserver {
        override fun onFirstFrame() {
            notifyObservers {
                onRenderedFirstFrame()
            }
        }

        override fun onPlaybackError(playbackException: PlaybackException) {
            // Mapped once before posting, so every listener receives the same converted exception.
            val cloudPlaybackException = playbackExceptionProvider.getPlaybackException(playbackException)
            notifyObservers {
                onPlaybackError(cloudPlaybackException)
            }
        }

        // isUserAction is dropped; listeners see only the new rate.
        override fun onPlaybackSpeedChanged(speed: Float, isUserAction: Boolean) {
            notifyObservers { onPlaybackRateChanged(speed) }
        }

        override fun onPlayerReleased() {
            release()
        }

        override fun onVideoAndStreamTypeChanged(videoType: VideoType?, streamType: StreamType?) {
            // A null video type produces no notification, and the stream type is never forwarded.
            videoType?.let { notNullVideoType ->
                notifyObservers {
                    onVideoTypeChanged(
                        notNullVideoType.toCloudSdkVideoType()
                    )
                }
            }
        }

        override fun onVideoDataPrepared(videoData: VideoData) {
            // The start position from the player given to setPlayer is passed as the live
            // position; without a setPlayer call this is null.
            val currentLivePosition = player?.playbackConfig?.startPosition
            val cloudVideoData = videoData.toCloudSdkVideoData(currentLivePosition)
            // When the conversion returns null, listeners are not notified.
            cloudVideoData?.let {
                notifyObservers {
                    onVideDataPrepared(cloudVideoData)
                }
            }
        }

    }

    // Snapshots the listeners under the dispatcher's lock and notifies them on the player thread.
    private fun notifyObservers(notify: PlayerListener.() -> Unit) {
        // The copy is taken when the posted block runs, not when the event fires, so a listener
        // added in between still receives the event.
        playerThreadRunner.postOnPlayerThread {
            // forEach runs after the lock is released and iterates a copy, so a callback may add
            // or remove listeners without affecting this pass.
            synchronized(playerListeners.observers) {
                playerListeners.observers.toList()
            }.forEach(notify)
        }
    }

    private fun release() {
        // The main observer, analytics observer and Player.Listener registrations are all removed here.
        internalYandexPlayer.removeObserver(innerPlayerListener)
        internalYandexPlayer.removeAnalyticsObserver(innerPlayerListener)
        internalYandexPlayer.hidedPlayer.removeListener(exoPlayerListener)
        playerListeners.clear()
    }

    override fun addPlayerListener(listener: PlayerListener) {
        playerListeners.add(listener)
    }

    override fun removePlayerListener(listener: PlayerListener) {
        playerListeners.remove(listener)
    }

    override fun setPlayer(player: CloudVideoPlayer) {
        this.player = player
    }

}
