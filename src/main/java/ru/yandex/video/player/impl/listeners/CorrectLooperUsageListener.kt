/*
 * Reports analytics callbacks that arrive on a thread other than the thread owning a given Looper.
 * Each checked callback passes its own name to checkLooper, which compares the calling thread with
 * the looper's thread. On a mismatch it sends a PlaybackException.WrongCallbackThread to every
 * observer held by the dispatcher. The observers are copied while holding a lock on
 * dispatcher.observers and then notified outside that lock, one at a time. Many callbacks are
 * overridden as Unit and perform no check at all, so a wrong-thread call to them goes unreported.
 */
package ru.yandex.video.player.impl.listeners

import timber.log.Timber
import android.os.Looper
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.analytics.AnalyticsListener.Events
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import java.io.IOException
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.AnalyticsListenerProxy
import ru.yandex.video.player.impl.utils.ObserverDispatcher

/**
 * Listener to track preconditions behaviour
 */
internal class CorrectLooperUsageListener(
    private val correctLooper: Looper,
    private val dispatcher: ObserverDispatcher<PlayerDelegate.Observer>
) : AnalyticsListenerProxy() {

    /**
     * Gets its result only from thread comparison: when Thread.currentThread() is the looper's own
     * thread nothing happens, otherwise every observer is told; callbackName serves only as the
     * label inside the reported exception. For example, with correctLooper being the main looper
     * and the callback fired from a loading thread, the threads differ and each observer receives
     * one error naming that callback, the loading thread and the main thread.
     */
    private fun checkLooper(callbackName: String) {
        // Thread does not override equals, so this is an identity comparison of the two Thread
        // objects.
        if (Thread.currentThread() != correctLooper.thread) {
            // Snapshot the observers so they can be notified outside the lock
            val observers = synchronized(dispatcher.observers) {
                // Copying into a HashSet means an observer listed twice is notified once, and the
                // notification order does not follow the dispatcher's order; observers added or
                // removed during the loop do not affect this round.
                dispatcher.observers.toHashSet()
            }
            // A fresh exception instance is built for each observer rather than one shared
            // instance.
            for (observer in observers) {
                // runCatching catches any Throwable from a single observer, so one failing
                // observer is logged under the "notifyObservers" message and the loop still
                // reaches the rest.
                runCatching {
                    // The project's PlaybackException is used here, not the ExoPlayer type of the
                    // same name that appears fully qualified in onPlayerError below.
                    observer.onError(PlaybackException.WrongCallbackThread(
                        callbackName,
                        Thread.currentThread(),
                        correctLooper.thread
                    ))
                }.exceptionOrNull()?.let { Timber.e(it, "notifyObservers") }
            }
        }
    }

    /**
     * Each checked override passes its own method name as a string literal; that string is what
     * appears in the reported error, so a new override should pass its own name to keep reports
     * accurate.
     */
    override fun onShuffleModeChanged(eventTime: EventTime, shuffleModeEnabled: Boolean) {
        checkLooper("onShuffleModeChanged")
    }

    override fun onVideoDecoderReleased(eventTime: EventTime, decoderName: String) {
        checkLooper("onVideoDecoderReleased")
    }

    override fun onMediaMetadataChanged(eventTime: EventTime, mediaMetadata: MediaMetadata) {
        checkLooper("onMediaMetadataChanged")
    }

    override fun onSurfaceSizeChanged(eventTime: EventTime, width: Int, height: Int) {
        checkLooper("onSurfaceSizeChanged")
    }

    override fun onAudioAttributesChanged(eventTime: EventTime, audioAttributes: AudioAttributes) {
        checkLooper("onAudioAttributesChanged")
    }

    override fun onDrmKeysLoaded(eventTime: EventTime) {
        checkLooper("onDrmKeysLoaded")
    }

    override fun onTracksChanged(eventTime: EventTime, tracks: Tracks) {
        checkLooper("onTracksChanged")
    }

    override fun onSkipSilenceEnabledChanged(eventTime: EventTime, skipSilenceEnabled: Boolean) {
        checkLooper("onSkipSilenceEnabledChanged")
    }

    override fun onAudioCodecError(eventTime: EventTime, audioCodecError: Exception) {
        checkLooper("onAudioCodecError")
    }

    override fun onAudioDecoderReleased(eventTime: EventTime, decoderName: String) {
        checkLooper("onAudioDecoderReleased")
    }

    override fun onVideoDecoderInitialized(
        eventTime: EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        checkLooper("onVideoDecoderInitialized")
    }

    override fun onAudioDecoderInitialized(
        eventTime: EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        checkLooper("onAudioDecoderInitialized")
    }

    override fun onIsLoadingChanged(eventTime: EventTime, isLoading: Boolean) {
        checkLooper("onIsLoadingChanged")
    }

    override fun onAudioSinkError(eventTime: EventTime, audioSinkError: Exception) {
        checkLooper("onAudioSinkError")
    }

    override fun onDownstreamFormatChanged(eventTime: EventTime, mediaLoadData: MediaLoadData) {
        checkLooper("onDownstreamFormatChanged")
    }

    override fun onMediaItemTransition(eventTime: EventTime, mediaItem: MediaItem?, reason: Int) {
        checkLooper("onMediaItemTransition")
    }

    /**
     * The seek callbacks are no-ops, so a call to them from the wrong thread is never reported.
     */
    override fun onSeekStarted(eventTime: EventTime) = Unit
    override fun onSeekProcessed(eventTime: EventTime) = Unit
    override fun onSeekBackIncrementChanged(eventTime: EventTime, seekBackIncrementMs: Long) = Unit
    override fun onSeekForwardIncrementChanged(eventTime: EventTime, seekForwardIncrementMs: Long) =
        Unit

    override fun onVideoSizeChanged(eventTime: EventTime, videoSize: VideoSize) {
        checkLooper("onVideoSizeChanged")
    }

    override fun onDrmSessionReleased(eventTime: EventTime) {
        checkLooper("onDrmSessionReleased")
    }

    override fun onDroppedVideoFrames(eventTime: EventTime, droppedFrames: Int, elapsedMs: Long) {
        checkLooper("onDroppedVideoFrames")
    }

    override fun onDrmSessionManagerError(eventTime: EventTime, error: Exception) {
        checkLooper("onDrmSessionManagerError")
    }

    override fun onVideoCodecError(eventTime: EventTime, videoCodecError: Exception) {
        checkLooper("onVideoCodecError")
    }

    /**
     * onEvents receives a Player and Events instead of an EventTime but is still checked like the
     * per-event callbacks.
     */
    override fun onEvents(player: Player, events: Events) {
        checkLooper("onEvents")
    }

    override fun onDrmKeysRestored(eventTime: EventTime) {
        checkLooper("onDrmKeysRestored")
    }

    override fun onDrmKeysRemoved(eventTime: EventTime) {
        checkLooper("onDrmKeysRemoved")
    }

    override fun onVideoDisabled(eventTime: EventTime, counters: DecoderCounters) {
        checkLooper("onVideoDisabled")
    }

    override fun onAudioUnderrun(
        eventTime: EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        checkLooper("onAudioUnderrun")
    }

    override fun onVideoFrameProcessingOffset(
        eventTime: EventTime,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) {
        checkLooper("onVideoFrameProcessingOffset")
    }

    override fun onLoadError(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        checkLooper("onLoadError")
    }

    /**
     * The single-argument onDrmSessionAcquired does nothing; only the overload that also takes a
     * state, further down, runs the thread check.
     */
    override fun onDrmSessionAcquired(eventTime: EventTime) = Unit

    override fun onVolumeChanged(eventTime: EventTime, volume: Float) {
        checkLooper("onVolumeChanged")
    }

    override fun onPlaybackSuppressionReasonChanged(
        eventTime: EventTime,
        playbackSuppressionReason: Int
    ) {
        checkLooper("onPlaybackSuppressionReasonChanged")
    }

    override fun onAudioDisabled(eventTime: EventTime, counters: DecoderCounters) {
        checkLooper("onAudioDisabled")
    }

    /**
     * No check here; the new limit is ignored.
     */
    override fun onMaxSeekToPreviousPositionChanged(
        eventTime: EventTime,
        maxSeekToPreviousPositionMs: Long
    ) = Unit

    /**
     * Command availability changes are ignored without a thread check.
     */
    override fun onAvailableCommandsChanged(
        eventTime: EventTime,
        availableCommands: Player.Commands
    ) = Unit

    override fun onVideoEnabled(eventTime: EventTime, counters: DecoderCounters) {
        checkLooper("onVideoEnabled")
    }

    override fun onRepeatModeChanged(eventTime: EventTime, repeatMode: Int) {
        checkLooper("onRepeatModeChanged")
    }

    /**
     * Unlike onMediaMetadataChanged, playlist metadata changes are not checked.
     */
    override fun onPlaylistMetadataChanged(eventTime: EventTime, mediaMetadata: MediaMetadata) =
        Unit

    override fun onAudioSessionIdChanged(eventTime: EventTime, audioSessionId: Int) {
        checkLooper("onAudioSessionIdChanged")
    }

    override fun onPlayerReleased(eventTime: EventTime) {
        checkLooper("onPlayerReleased")
    }

    override fun onAudioPositionAdvancing(eventTime: EventTime, playoutStartSystemTimeMs: Long) {
        checkLooper("onAudioPositionAdvancing")
    }

    /**
     * Device volume changes are not checked, while player volume changes in onVolumeChanged are.
     */
    override fun onDeviceVolumeChanged(eventTime: EventTime, deviceVolume: Int, muted: Boolean) =
        Unit

    /**
     * Device info changes are ignored.
     */
    override fun onDeviceInfoChanged(eventTime: EventTime, deviceInfo: DeviceInfo) = Unit

    override fun onMetadata(eventTime: EventTime, metadata: Metadata) {
        checkLooper("onMetadata")
    }

    override fun onTimelineChanged(eventTime: EventTime, reason: Int) {
        checkLooper("onTimelineChanged")
    }

    override fun onPlaybackParametersChanged(
        eventTime: EventTime,
        playbackParameters: PlaybackParameters
    ) {
        checkLooper("onPlaybackParametersChanged")
    }

    /**
     * The error parameter is written fully qualified because the simple name PlaybackException
     * already refers to the project's type used in checkLooper.
     */
    override fun onPlayerError(
        eventTime: EventTime,
        error: com.google.android.exoplayer2.PlaybackException
    ) {
        checkLooper("onPlayerError")
    }

    override fun onUpstreamDiscarded(eventTime: EventTime, mediaLoadData: MediaLoadData) {
        checkLooper("onUpstreamDiscarded")
    }

    override fun onLoadCompleted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        checkLooper("onLoadCompleted")
    }

    override fun onBandwidthEstimate(
        eventTime: EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        checkLooper("onBandwidthEstimate")
    }

    /**
     * Unlike onPlayerError, this variant with a nullable error performs no check.
     */
    override fun onPlayerErrorChanged(
        eventTime: EventTime,
        error: com.google.android.exoplayer2.PlaybackException?
    ) = Unit
    /**
     * Paired with onAudioDisabled above; both enable and disable are checked for audio as for
     * video.
     */
    override fun onAudioEnabled(eventTime: EventTime, counters: DecoderCounters) {
        checkLooper("onAudioEnabled")
    }

    override fun onLoadCanceled(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        checkLooper("onLoadCanceled")
    }

    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
        checkLooper("onIsPlayingChanged")
    }

    /**
     * output is typed Any, so no assumption is made about which rendering target it is; only the
     * calling thread matters.
     */
    override fun onRenderedFirstFrame(eventTime: EventTime, output: Any, renderTimeMs: Long) {
        checkLooper("onRenderedFirstFrame")
    }

    /**
     * Only this four-argument form with old and new PositionInfo is checked; the overload taking
     * just a reason is a no-op.
     */
    override fun onPositionDiscontinuity(
        eventTime: EventTime,
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int
    ) {
        checkLooper("onPositionDiscontinuity")
    }

    override fun onPlayWhenReadyChanged(eventTime: EventTime, playWhenReady: Boolean, reason: Int) {
        checkLooper("onPlayWhenReadyChanged")
    }

    override fun onLoadStarted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        checkLooper("onLoadStarted")
    }

    /**
     * Only the overload carrying a DecoderReuseEvaluation is checked; the two-argument overload
     * below is a no-op.
     */
    override fun onAudioInputFormatChanged(
        eventTime: EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        checkLooper("onAudioInputFormatChanged")
    }

    override fun onVideoInputFormatChanged(
        eventTime: EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        checkLooper("onVideoInputFormatChanged")
    }

    override fun onPlaybackStateChanged(eventTime: EventTime, state: Int) {
        checkLooper("onPlaybackStateChanged")
    }

    /**
     * Both onCues overloads, list-based and CueGroup-based, are no-ops.
     */
    override fun onCues(eventTime: EventTime, cues: MutableList<Cue>) = Unit
    override fun onCues(eventTime: EventTime, cues: CueGroup) = Unit
    /**
     * This is the checked form of onDrmSessionAcquired; the single-argument form above is not.
     */
    override fun onDrmSessionAcquired(eventTime: EventTime, state: Int) {
        checkLooper("onDrmSessionAcquired")
    }

    /**
     * This two-argument overload does nothing; the same event arriving through the three-argument
     * form is checked instead.
     */
    override fun onAudioInputFormatChanged(eventTime: EventTime, format: Format) = Unit
    /**
     * The reason-only overload is a no-op; the position-carrying form is the one that checks.
     */
    override fun onPositionDiscontinuity(eventTime: EventTime, reason: Int) = Unit

    /**
     * Same split as the audio pair: only the form with a DecoderReuseEvaluation checks.
     */
    override fun onVideoInputFormatChanged(eventTime: EventTime, format: Format) = Unit
    /**
     * The five-argument size callback is ignored; only the VideoSize-based onVideoSizeChanged runs
     * the check.
     */
    override fun onVideoSizeChanged(
        eventTime: EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) = Unit

    /**
     * The three-argument form is a no-op; the four-argument form that also receives the
     * initialization duration is checked.
     */
    override fun onVideoDecoderInitialized(
        eventTime: EventTime,
        decoderName: String,
        initializedTimestampMs: Long
    ) = Unit

    /**
     * Mirrors the video case: only the four-argument audio overload checks.
     */
    override fun onAudioDecoderInitialized(
        eventTime: EventTime,
        decoderName: String,
        initializedTimestampMs: Long
    ) = Unit

    /**
     * Not checked; play-when-ready and playback state changes are covered by
     * onPlayWhenReadyChanged and onPlaybackStateChanged.
     */
    override fun onPlayerStateChanged(
        eventTime: EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) = Unit

    /**
     * Not checked; loading changes are covered by onIsLoadingChanged.
     */
    override fun onLoadingChanged(eventTime: EventTime, isLoading: Boolean) = Unit

    /**
     * Track selection parameter changes are ignored, while onTracksChanged is checked.
     */
    override fun onTrackSelectionParametersChanged(
        eventTime: EventTime,
        trackSelectionParameters: TrackSelectionParameters
    ) = Unit

    /**
     * The generic decoder callbacks keyed by trackType are all no-ops; thread checks happen only
     * in the audio and video specific callbacks such as onAudioEnabled and onVideoEnabled.
     */
    override fun onDecoderEnabled(eventTime: EventTime, trackType: Int, counters: DecoderCounters) =
        Unit

    /**
     * No check; decoder initialization is checked only through onAudioDecoderInitialized and
     * onVideoDecoderInitialized.
     */
    override fun onDecoderInitialized(
        eventTime: EventTime,
        trackType: Int,
        decoderName: String,
        initializedTimestampMs: Long
    ) = Unit

    /**
     * No check; input format changes are checked through the audio and video overloads that take a
     * DecoderReuseEvaluation.
     */
    override fun onDecoderInputFormatChanged(
        eventTime: EventTime,
        trackType: Int,
        format: Format
    ) = Unit

    /**
     * No check; disabling is checked through onAudioDisabled and onVideoDisabled.
     */
    override fun onDecoderDisabled(eventTime: EventTime, trackType: Int, counters: DecoderCounters) =
        Unit
}
