/*
 * Runs one playback session at a time. prepare() makes a new session id, asks the strategy for the
 * video data on the executor, and posts the answer back to ExoPlayer's application looper. There
 * the answer is dropped if the player was released or a newer prepare() began. Two listeners feed
 * the observers: one on ExoPlayer for state, first frame, seeks, timeline and errors, and one on
 * the delegate for progress, buffer size, speed and the delegate's own errors. Every error that is
 * not named recovered passes through handleError, which either applies the error handler's
 * decision by preparing again or reports the error to the observers.
 */
package ru.yandex.video.player.impl

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException as ExoPlaybackErrorBase
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import java.util.UUID
import java.util.concurrent.ExecutorService
import ru.yandex.video.data.PlaybackParameters
import ru.yandex.video.data.StreamType
import ru.yandex.video.data.VideoType
import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.PlayerStrategy
import ru.yandex.video.player.RepeatMode
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.error_handling.ErrorHandler
import ru.yandex.video.player.error_handling.ErrorHandlingDecision
import ru.yandex.video.player.error_handling.ErrorHandlingResult
import ru.yandex.video.player.error_handling.ErrorSource
import ru.yandex.video.player.impl.utils.ObserverDispatcher

/**
 * The player: resolves what it is asked to play through the strategy (off its thread), plays it
 * on the delegate's ExoPlayer, and tells its observers what happens, on the player's thread.
 * Errors go to the error handler; a handled error prepares the source again as the rule decides,
 * any other one reaches the observers. Positions are in milliseconds.
 */
class YandexPlayerImpl(
    private val delegate: PlayerDelegate<Player>,
    private val strategy: PlayerStrategy<VideoData>,
    private val executorService: ExecutorService,
    private val errorHandler: ErrorHandler<Player>,
    private val recoveredErrors: Set<String> = emptySet(),
    private val onRecoveredError: (PlaybackException) -> Unit = {},
) : YandexPlayer<Player> {

    private val exoPlayer: Player = delegate.player
    // Strategy results come back through this handler, so startPlayback and the error handling of
    // failed resolves run on ExoPlayer's application looper.
    private val handler = Handler(exoPlayer.applicationLooper)
    private val observers = ObserverDispatcher<PlayerObserver<Player>>()
    private val analyticsObservers = ObserverDispatcher<PlayerAnalyticsObserver>()

    // Id of the latest prepare(). A resolve result carrying a different id belongs to an older
    // session and is ignored.
    private var sessionId: String? = null
    private var videoData: VideoData? = null
    private var videoType: VideoType? = null
    // Handed to the error handler. Before the first prepare() it is null, and handleError builds
    // empty params instead.
    private var preparingParams: PlayerAnalyticsObserver.PreparingParams? = null
    // Reset at each prepare(), so onFirstFrame and onFirstPlaybackStarted fire once per session.
    // It also tells the error source whether a frame had been shown before the failure.
    private var firstFrameRendered = false
    private var released = false
    // MAX_VALUE for both means no size cap has been set yet.
    private var surfaceWidth = Int.MAX_VALUE
    private var surfaceHeight = Int.MAX_VALUE

    /** The delegate samples progress and buffer size, sets the speed and reports frame drops. */
    private val delegateObserver = object : PlayerDelegate.Observer {
        override fun onPlaybackProgress(positionMs: Long) {
            observers.notifyObservers { onPlaybackProgress(positionMs) }
            analyticsObservers.notifyObservers { onAnalyticsPlaybackProgress(positionMs) }
        }

        override fun onBufferSizeChanged(bufferSizeMs: Long) {
            observers.notifyObservers { onBufferSizeChanged(bufferSizeMs) }
        }

        override fun onPlaybackSpeedChanged(speed: Float, isUserAction: Boolean) {
            observers.notifyObservers { onPlaybackSpeedChanged(speed, isUserAction) }
        }

        /** A frame drop (or another error named recovered) is only tracked; playback goes on. */
        override fun onError(playbackException: PlaybackException) {
            // A recovered error never reaches the error handler or the observers' onPlaybackError.
            if (playbackException.isRecovered()) {
                onRecoveredError(playbackException)
            } else {
                handleError(playbackException, ErrorSource.PlayerDelegate(firstFrameRendered))
            }
        }
    }

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // STATE_IDLE has no branch, so a stop or an error sends no loading event here.
                Player.STATE_BUFFERING -> observers.notifyObservers { onLoadingStart() }
                Player.STATE_READY -> observers.notifyObservers { onLoadingFinished() }
                Player.STATE_ENDED -> observers.notifyObservers { onPlaybackEnded() }
            }
        }

        // Fires whatever the reason for the change: observers get onWillPlayWhenReadyChanged
        // first, then either resume or pause.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            observers.notifyObservers { onWillPlayWhenReadyChanged(playWhenReady) }
            if (playWhenReady) observers.notifyObservers { onResumePlayback() } else observers.notifyObservers { onPausePlayback() }
        }

        override fun onRenderedFirstFrame() {
            if (!firstFrameRendered) {
                firstFrameRendered = true
                observers.notifyObservers { onFirstFrame() }
                analyticsObservers.notifyObservers {
                    onFirstPlaybackStarted(PlayerAnalyticsObserver.FirstPlaybackInfo(null, null))
                }
            }
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            // Only seeks are reported, and onSeek takes the new position first, then the old one.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                observers.notifyObservers { onSeek(newPosition.positionMs, oldPosition.positionMs) }
            }
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            // An empty timeline, as after a stop, keeps the last video type.
            if (timeline.isEmpty) return
            val window = timeline.getWindow(exoPlayer.currentMediaItemIndex, Timeline.Window())
            val newType = when {
                !window.isLive() -> VideoType.VOD
                // Example: a live, seekable window of 7,200,000 ms (over 3,600,000) is EVENT. A
                // live window of 30 minutes, or one of unknown duration, is LIVE. Any window that
                // is not live is VOD.
                window.isSeekable && window.durationMs != C.TIME_UNSET && window.durationMs > EVENT_MIN_DURATION_MS -> VideoType.EVENT
                else -> VideoType.LIVE
            }
            // Observers hear only of a change of type; the stream type comes from the manifest url
            // of the current data at that moment.
            if (newType != videoType) {
                videoType = newType
                observers.notifyObservers { onVideoAndStreamTypeChanged(newType, streamTypeOf(videoData)) }
            }
        }

        override fun onPlayerError(error: ExoPlaybackErrorBase) {
            handleError(toPlaybackException(error), ErrorSource.PlayerDelegate(firstFrameRendered))
        }
    }

    init {
        exoPlayer.addListener(listener)
        delegate.addObserver(delegateObserver)
        errorHandler.attachTo(this)
    }

    override fun getHidedPlayer(): Player = exoPlayer

    override fun addObserver(observer: PlayerObserver<in Player>) = observers.add(observer)

    override fun removeObserver(observer: PlayerObserver<in Player>) = observers.remove(observer)

    override fun addAnalyticsObserver(observer: PlayerAnalyticsObserver) = analyticsObservers.add(observer)

    override fun removeAnalyticsObserver(observer: PlayerAnalyticsObserver) = analyticsObservers.remove(observer)

    override fun prepare(contentUrl: String, parameters: PlaybackParameters) {
        check(!released) { "The player is released" }
        // A fresh UUID on each call serves both as the session id and as the vsid given to the
        // strategy.
        val vsid = UUID.randomUUID().toString().also { sessionId = it }
        // Until the new data and timeline arrive, getVideoData and getVideoType return null for
        // the new session.
        videoData = null
        videoType = null
        firstFrameRendered = false
        // The content url is passed as the content id of the options.
        val params = PlayerAnalyticsObserver.PreparingParams(
            PlaybackOptions.ContentIdPlaybackOptions(
                contentId = contentUrl,
                startPosition = parameters.startPosition,
                prepareIndex = null,
                autoPlay = parameters.startWhenReady
            ),
            parameters.startPosition,
            parameters.startWhenReady
        )
        preparingParams = params
        analyticsObservers.notifyObservers { onPreparingStarted(params) }
        // resolve runs on the executor and may block. runCatching stops its exception from
        // escaping the worker and carries it to the looper as a failure.
        executorService.execute {
            val result = runCatching { strategy.resolve(contentUrl, vsid) }
            handler.post {
                // Example: prepare(A) and then prepare(B) before A resolves; A's result finds B's
                // id in sessionId and is dropped.
                if (released || sessionId != vsid) return@post
                result.fold(
                    onSuccess = { data -> startPlayback(data, parameters) },
                    onFailure = { error ->
                        handleError(
                            PlaybackException.ErrorGeneric("Could not load the video data", error),
                            ErrorSource.Strategy
                        )
                    }
                )
            }
        }
    }

    private fun startPlayback(data: VideoData, parameters: PlaybackParameters) {
        videoData = data
        analyticsObservers.notifyObservers { onVideoDataPrepared(data) }
        val url = data.getManifestUrl()
        // Both null and empty urls end here as an InvalidStreamUrl error, and the delegate is not
        // prepared.
        if (url.isNullOrEmpty()) {
            handleError(PlaybackException.UnsupportedContentException.ErrorParser.InvalidStreamUrl(), ErrorSource.Prepare)
            return
        }
        // An explicit start position wins; otherwise a VhVideoData's watch progress is used. Null
        // lets the source start at its default position.
        val startPosition = parameters.startPosition ?: (data as? VhVideoData)?.watchProgressPositionMs
        delegate.prepare(url, startPosition, parameters.startWhenReady)
    }

    private fun handleError(playbackException: PlaybackException, errorSource: ErrorSource) {
        // Without a prepare() the handler gets params with null options, a null position and no
        // autoplay.
        val params = preparingParams ?: PlayerAnalyticsObserver.PreparingParams(null, null, false)
        when (val result = errorHandler.handleException(playbackException, params, errorSource)) {
            is ErrorHandlingResult.Handled -> {
                // A handled error named recovered is reported through the callback and also has
                // its decision applied.
                if (playbackException.isRecovered()) onRecoveredError(playbackException)
                applyDecision(result.decision)
            }
            is ErrorHandlingResult.Ignored, ErrorHandlingResult.HandledByExternalErrorHandler,
            ErrorHandlingResult.HandledByStrategy -> Unit
            ErrorHandlingResult.NotHandled -> observers.notifyObservers { onPlaybackError(playbackException) }
        }
    }

    /** The recovered errors are named without their classes' Error prefix (Cache is ErrorCache). */
    private fun PlaybackException.isRecovered() = javaClass.simpleName.removePrefix("Error") in recoveredErrors

    private fun applyDecision(decision: ErrorHandlingDecision) {
        when (decision) {
            is ErrorHandlingDecision.RepeatPrepare -> {
                // Without video data there is no source to prepare again, so the decision does
                // nothing.
                val url = videoData?.getManifestUrl() ?: return
                val position = when (decision.startPositionDecision) {
                    // CURRENT uses where ExoPlayer stands now. DEFAULT passes null, so the
                    // delegate sets the source without a start position.
                    ErrorHandlingDecision.StartPosition.CURRENT -> exoPlayer.currentPosition
                    ErrorHandlingDecision.StartPosition.DEFAULT -> null
                }
                val playWhenReady = when (decision.playWhenReadyDecision) {
                    ErrorHandlingDecision.PlayWhenReady.CURRENT -> exoPlayer.playWhenReady
                    ErrorHandlingDecision.PlayWhenReady.PLAY -> true
                    ErrorHandlingDecision.PlayWhenReady.PAUSE -> false
                }
                delegate.prepare(url, position, playWhenReady)
            }
            ErrorHandlingDecision.PlayFromLive -> {
                // Seeking to the default position of a live window goes to the live edge;
                // prepare() then takes the player out of the error state, and play() starts it.
                exoPlayer.seekToDefaultPosition()
                exoPlayer.prepare()
                exoPlayer.play()
            }
        }
    }

    override fun play() = exoPlayer.play()

    override fun pause() = exoPlayer.pause()

    override fun stop() {
        exoPlayer.stop()
    }

    override fun release() {
        // Any call after the first returns at once.
        if (released) return
        released = true
        // Listeners are removed before the delegate releases ExoPlayer. Observers then get
        // onPlayerReleased once, before they are cleared.
        exoPlayer.removeListener(listener)
        delegate.removeObserver(delegateObserver)
        errorHandler.detachFromPlayer()
        // A resolve still running is then dropped by the released check in prepare()'s posted
        // block.
        strategy.release()
        delegate.release()
        observers.notifyObservers { onPlayerReleased() }
        observers.clear()
        analyticsObservers.clear()
    }

    // Seeks go through the delegate, unlike play, pause and stop, which call ExoPlayer directly.
    override fun seekTo(positionMs: Long) = delegate.seekTo(PlayerDelegate.Position(positionMs))

    override fun getPosition(): Long = exoPlayer.currentPosition

    override fun getBufferedPosition(): Long = exoPlayer.bufferedPosition

    override fun getContentDuration(): Long = exoPlayer.contentDuration

    // For a live window, ExoPlayer's duration, in the window's own time, is used as the edge; it
    // is C.TIME_UNSET while unknown.
    override fun getLiveEdgePosition(): Long = exoPlayer.duration

    /** Where the seekable window of a live stream begins, in the window's own time: always 0. */
    override fun getTimelineLeftEdge(): Long = 0L

    // Example: a live duration of 600,000 and a position of 590,000 leave a gap of 10,000, at most
    // 15,000, so the player is in live; at 580,000 the gap is 20,000 and it is not.
    override fun isInLive(): Boolean =
        exoPlayer.isCurrentMediaItemLive && exoPlayer.duration != C.TIME_UNSET &&
            exoPlayer.duration - exoPlayer.currentPosition <= IN_LIVE_TOLERANCE_MS

    override fun getVideoType(): VideoType? = videoType

    override fun getVideoData(): VideoData? = videoData

    override fun getVideoSessionId(): String? = sessionId

    override fun getVolume(): Float = exoPlayer.volume

    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    override fun getPlaybackSpeed(): Float = delegate.getPlaybackSpeed()

    override fun setPlaybackSpeed(speed: Float) = delegate.setPlaybackSpeed(speed)

    // Any mode other than OFF, including REPEAT_MODE_ALL, reads as Infinity.
    override fun getRepeatMode(): RepeatMode =
        if (exoPlayer.repeatMode == Player.REPEAT_MODE_OFF) RepeatMode.None else RepeatMode.Infinity

    override fun setRepeatMode(repeatMode: RepeatMode) {
        // Infinity repeats only the current item.
        exoPlayer.repeatMode = if (repeatMode == RepeatMode.Infinity) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    /** Video tracks bigger than the surface are not chosen; MAX_VALUE lifts the cap. */
    override fun setSurfaceSize(width: Int, height: Int) {
        // An unchanged size returns early, leaving the track selection parameters untouched.
        if (width == surfaceWidth && height == surfaceHeight) return
        surfaceWidth = width
        surfaceHeight = height
        // Only the maximum video size changes; the other track selection settings are kept.
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
            .setMaxVideoSize(width, height)
            .build()
    }

    companion object {
        private const val IN_LIVE_TOLERANCE_MS = 15_000L
        private const val EVENT_MIN_DURATION_MS = 60 * 60 * 1000L

        private fun streamTypeOf(videoData: VideoData?): StreamType {
            // The query is cut off and case is ignored: "video/Manifest.MPD?t=1" becomes
            // "video/manifest.mpd" and so is Dash. No data, or a path with neither ending, gives
            // Unknown.
            val path = videoData?.getManifestUrl()?.substringBefore('?')?.lowercase() ?: return StreamType.Unknown
            return when {
                path.endsWith(".mpd") -> StreamType.Dash
                path.endsWith(".m3u8") -> StreamType.Hls
                else -> StreamType.Unknown
            }
        }

        /** Sorts ExoPlayer's errors into the player's kinds, keeping the original as the cause. */
        fun toPlaybackException(error: ExoPlaybackErrorBase): PlaybackException {
            val code = error.errorCode
            return when {
                // Exact codes come before the ranges, because DECODER_INIT_FAILED lies in the
                // 4000s and would otherwise become ErrorInRenderer. The ranges follow ExoPlayer's
                // code groups: 3xxx parsing, 4xxx decoding, 6xxx DRM.
                code == ExoPlaybackErrorBase.ERROR_CODE_BEHIND_LIVE_WINDOW -> PlaybackException.ErrorBehindLiveWindow(error)
                // The codec name is null when the cause is not a DecoderInitializationException or
                // carries no codec info.
                code == ExoPlaybackErrorBase.ERROR_CODE_DECODER_INIT_FAILED -> PlaybackException.ErrorInstantiatingDecoder(
                    (error.cause as? MediaCodecRenderer.DecoderInitializationException)?.codecInfo?.name, error
                )
                code in 6000..6999 -> PlaybackException.DrmThrowable.ErrorSession(error)
                code in 3000..3999 -> PlaybackException.UnsupportedContentException.ErrorParser(error.message, error)
                // rendererName is null when the error is not an ExoPlaybackException.
                code in 4000..4999 -> PlaybackException.ErrorInRenderer(
                    mapOf("decoderName" to (error as? ExoPlaybackException)?.rendererName), error
                )
                else -> PlaybackException.ErrorGeneric(error.message, error)
            }
        }
    }
}
