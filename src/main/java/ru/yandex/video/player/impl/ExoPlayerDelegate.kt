package ru.yandex.video.player.impl

import android.os.Handler
import android.os.SystemClock
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.upstream.DataSource
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.listeners.CorrectLooperUsageListener
import ru.yandex.video.player.impl.utils.ObserverDispatcher
import ru.yandex.video.source.MediaSourceFactory

/**
 * Plays a url on its ExoPlayer. While a source is set it samples the player on the player's
 * thread every [PROGRESS_INTERVAL_MS] (ExoThreadDataProvider) and tells its observers the progress
 * and buffer size (PlaybackProgressNotifier); each batch of dropped frames that ExoPlayer reports
 * reaches them as a FrameDropDetected error (FrameDropNotifier), and a callback on another thread
 * than the player's as WrongCallbackThread (CorrectLooperUsageListener).
 */
class ExoPlayerDelegate(
    val exoPlayer: ExoPlayer,
    private val mediaSourceFactory: MediaSourceFactory,
    private val dataSourceFactory: DataSource.Factory,
) : PlayerDelegate<Player> {

    override val player: Player get() = exoPlayer

    val tempWindow = Timeline.Window()
    val currentWindowStateProvider = CurrentWindowStateProvider()
    val observerDispatcher = ObserverDispatcher<PlayerDelegate.Observer>()

    private val handler = Handler(exoPlayer.applicationLooper)
    private val innerObserver = InnerObserver()
    private var sampling = false

    private val progressTask = object : Runnable {
        override fun run() {
            val data = ExoThreadDataProvider(this@ExoPlayerDelegate).invoke()
            currentWindowStateProvider.lastObservedPosition = data.currentPosition
            PlaybackProgressNotifier(data, this@ExoPlayerDelegate, innerObserver).invoke()
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    init {
        exoPlayer.addListener(innerObserver)
        exoPlayer.addAnalyticsListener(innerObserver)
        exoPlayer.addAnalyticsListener(CorrectLooperUsageListener(exoPlayer.applicationLooper, observerDispatcher))
    }

    override fun addObserver(observer: PlayerDelegate.Observer) = observerDispatcher.add(observer)

    override fun removeObserver(observer: PlayerDelegate.Observer) = observerDispatcher.remove(observer)

    override fun prepare(url: String, startPositionMs: Long?, playWhenReady: Boolean) {
        val mediaSource = mediaSourceFactory.create(url, dataSourceFactory)
        if (startPositionMs != null) {
            exoPlayer.setMediaSource(mediaSource, startPositionMs)
        } else {
            exoPlayer.setMediaSource(mediaSource)
        }
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.prepare()
        if (!sampling) {
            sampling = true
            handler.post(progressTask)
        }
    }

    override fun seekTo(position: PlayerDelegate.Position) = SeekPositionAction(position, this).invoke()

    override fun getPlaybackSpeed(): Float = exoPlayer.playbackParameters.speed

    override fun setPlaybackSpeed(speed: Float) = setPlaybackSpeedInternal(speed, true)

    fun setPlaybackSpeedInternal(speed: Float, isUserAction: Boolean) {
        exoPlayer.setPlaybackSpeed(speed)
        observerDispatcher { onPlaybackSpeedChanged(speed, isUserAction) }
    }

    override fun release() {
        sampling = false
        handler.removeCallbacks(progressTask)
        exoPlayer.removeListener(innerObserver)
        exoPlayer.removeAnalyticsListener(innerObserver)
        exoPlayer.release()
    }

    /** What the player's thread read from ExoPlayer at one sample. */
    class ExoThreadData(
        val currentPosition: Long,
        val duration: Long,
        val bufferSize: Long,
        val isPlaying: Boolean,
    )

    /** The position within the current window at the last sample. */
    class CurrentWindowStateProvider {
        @Volatile
        var lastObservedPosition: Long = 0L
    }

    /** Listens to ExoPlayer for the delegate: when playback last resumed, the last buffer size told. */
    inner class InnerObserver : Player.Listener, AnalyticsListener {
        var lastBufferSize: Long = -1L
        var resumePlaybackTimestamp: Long = 0L

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) resumePlaybackTimestamp = SystemClock.elapsedRealtime()
        }

        override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
            FrameDropNotifier(this, this@ExoPlayerDelegate).invoke(PlaybackException.FrameDropDetected(droppedFrames))
        }
    }

    companion object {
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
