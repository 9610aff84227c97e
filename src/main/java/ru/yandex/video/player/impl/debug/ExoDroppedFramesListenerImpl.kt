/*
 * Forwards player analytics callbacks to the player's observers, but only for dropped video
 * frames. The class gets an ObserverDispatcher at construction and keeps it as its only state.
 * When the player reports a batch of dropped frames, onDroppedVideoFrames passes the count to the
 * dispatcher's observers. Every other callback the ExoDroppedFramesListener interface requires has
 * an empty body, so those events are accepted and then discarded with no side effects.
 */
package ru.yandex.video.player.impl.debug

import U6.q_2
import U6.v_2

import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

import java.io.IOException

import m6.C0_2
import com.google.android.exoplayer2.Player
import m6.T_2
import m6.W0_2
import m6.h0_2
import m6.j0_2
import m6.l_2
import m6.w0_2
import m6.y0_2
import m6.z0_2

import app.passport.b_2

import q6.i_2

import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.debug.ExoDroppedFramesListener
import ru.yandex.video.player.impl.utils.ObserverDispatcher

/**
 * The dispatcher is not created here. The owner that registers observers on it decides who
 * receives the dropped-frame counts, and this class only calls into it.
 */
internal class ExoDroppedFramesListenerImpl(
    private val observerDispatcher: ObserverDispatcher<PlayerDelegate.Observer>
) : ExoDroppedFramesListener {

    /**
     * Only droppedFrames reaches observers, while eventTime and elapsedMs are ignored, so
     * observers get a raw count rather than a rate. For example, a report of 5 frames over 1000 ms
     * becomes onVideoFramesDropped(5). A later report of 3 frames becomes a separate call with 3,
     * since no running total is kept here.
     */
    override fun onDroppedVideoFrames(eventTime: b_2, droppedFrames: Int, elapsedMs: Long) {
        observerDispatcher.notifyObservers {
            // The observer is the receiver inside the notifyObservers lambda, which is why
            // onVideoFramesDropped is called without a qualifier.
            onVideoFramesDropped(droppedFrames)
        }
    }

    /**
     * From here down every override is empty. Each body must exist to satisfy the interface, and
     * leaving it empty means the event has no effect on observers. To forward another event, fill
     * in its body the same way as onDroppedVideoFrames.
     */
    override fun onAudioDecoderInitialized(
        eventTime: b_2,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onAudioInputFormatChanged(
        eventTime: b_2,
        format: T_2,
        decoderReuseEvaluation: i_2?
    ) {
    }

    override fun onVideoDecoderInitialized(
        eventTime: b_2,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onVideoInputFormatChanged(
        eventTime: b_2,
        format: T_2,
        decoderReuseEvaluation: i_2?
    ) {
    }

    override fun onBandwidthEstimate(
        eventTime: b_2,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
    }

    override fun onCues(eventTime: b_2, cues: CueGroup) {}

    override fun onLoadStarted(
        eventTime: b_2,
        loadEventInfo: q_2,
        mediaLoadData: v_2
    ) {
    }

    override fun onLoadCompleted(
        eventTime: b_2,
        loadEventInfo: q_2,
        mediaLoadData: v_2
    ) {
    }

    override fun onLoadCanceled(
        eventTime: b_2,
        loadEventInfo: q_2,
        mediaLoadData: v_2
    ) {
    }

    override fun onLoadError(
        eventTime: b_2,
        loadEventInfo: q_2,
        mediaLoadData: v_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
    }

    override fun onDownstreamFormatChanged(
        eventTime: b_2,
        mediaLoadData: v_2
    ) {
    }

    override fun onUpstreamDiscarded(
        eventTime: b_2,
        mediaLoadData: v_2
    ) {
    }

    override fun onDrmKeysLoaded(eventTime: b_2) {
    }

    override fun onDrmKeysRestored(eventTime: b_2) {
    }

    override fun onDrmKeysRemoved(eventTime: b_2) {
    }

    override fun onDrmSessionManagerError(eventTime: b_2, error: Exception) {
    }

    /**
     * o6.e_2 and q6.e_2 are different types that share a short name, and only the package prefix
     * tells these parameter types apart.
     */
    override fun onAudioAttributesChanged(eventTime: b_2, audioAttributes: o6.e_2) {}

    override fun onAudioCodecError(eventTime: b_2, audioCodecError: Exception) {
    }

    override fun onAudioDecoderReleased(eventTime: b_2, decoderName: String) {
    }

    override fun onAudioDisabled(eventTime: b_2, decoderCounters: q6.e_2) {
    }

    override fun onAudioEnabled(eventTime: b_2, decoderCounters: q6.e_2) {
    }

    override fun onAudioPositionAdvancing(eventTime: b_2, playoutStartSystemTimeMs: Long) {
    }

    override fun onAudioSessionIdChanged(eventTime: b_2, audioSessionId: Int) {
    }

    override fun onAudioSinkError(eventTime: b_2, audioSinkError: Exception) {

    }

    override fun onAudioUnderrun(
        eventTime: b_2,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
    }

    override fun onAvailableCommandsChanged(eventTime: b_2, availableCommands: z0_2) {

    }

    override fun onDeviceInfoChanged(eventTime: b_2, deviceInfo: l_2) {}

    override fun onDeviceVolumeChanged(eventTime: b_2, volume: Int, muted: Boolean) {}

    override fun onDrmSessionReleased(eventTime: b_2) {}

    override fun onDrmSessionAcquired(eventTime: b_2, state: Int) {}

    /**
     * Unlike the other callbacks, onEvents takes the Player itself rather than an eventTime, and
     * it is empty as well.
     */
    override fun onEvents(player: Player, events: n6.c_2) {
    }

    override fun onIsLoadingChanged(eventTime: b_2, isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(eventTime: b_2, isPlaying: Boolean) {
    }

    override fun onLoadingChanged(eventTime: b_2, isLoading: Boolean) {
    }

    override fun onMaxSeekToPreviousPositionChanged(eventTime: b_2, maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(eventTime: b_2, mediaItem: h0_2?, reason: Int) {
    }

    override fun onMediaMetadataChanged(eventTime: b_2, mediaMetadata: j0_2) {

    }

    override fun onMetadata(eventTime: b_2, metadata: J6.c_2) {
    }

    override fun onPlayWhenReadyChanged(
        eventTime: b_2,
        playWhenReady: Boolean,
        reason: Int
    ) {
    }

    override fun onPlaybackParametersChanged(
        eventTime: b_2,
        playbackParameters: y0_2
    ) {
    }

    override fun onPlaybackStateChanged(eventTime: b_2, state: Int) {}

    override fun onPlaybackSuppressionReasonChanged(eventTime: b_2, playbackSuppressionReason: Int) {}

    /**
     * onPlayerError and onPlayerErrorChanged are empty, so this class turns no player error into
     * an observer notification.
     */
    override fun onPlayerError(eventTime: b_2, error: w0_2) {}

    override fun onPlayerErrorChanged(eventTime: b_2, error: w0_2?) {}

    override fun onPlaylistMetadataChanged(eventTime: b_2, mediaMetadata: j0_2) {}

    override fun onPlayerReleased(eventTime: b_2) {}

    override fun onRenderedFirstFrame(eventTime: b_2, output: Any, renderTimeMs: Long) {}

    override fun onRepeatModeChanged(eventTime: b_2, repeatMode: Int) {}

    override fun onShuffleModeChanged(eventTime: b_2, shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(eventTime: b_2, skipSilenceEnabled: Boolean) {}

    override fun onSeekBackIncrementChanged(eventTime: b_2, seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(eventTime: b_2, seekForwardIncrementMs: Long) {}

    override fun onSurfaceSizeChanged(eventTime: b_2, width: Int, height: Int) {}

    override fun onTimelineChanged(eventTime: b_2, reason: Int) {}

    override fun onTrackSelectionParametersChanged(
        eventTime: b_2,
        trackSelectionParameters: TrackSelectionParameters
    ) {}

    override fun onTracksChanged(
        eventTime: b_2,
        tracks: W0_2
    ) {}

    override fun onVideoCodecError(eventTime: b_2, videoCodecError: Exception) {}

    override fun onVideoDecoderReleased(eventTime: b_2, decoderName: String) {}

    override fun onVideoDisabled(eventTime: b_2, decoderCounters: q6.e_2) {}

    override fun onVideoEnabled(eventTime: b_2, decoderCounters: q6.e_2) {}

    override fun onVideoFrameProcessingOffset(eventTime: b_2, totalProcessingOffsetUs: Long, frameCount: Int) {}

    override fun onVolumeChanged(eventTime: b_2, volume: Float) {}

    override fun onVideoSizeChanged(eventTime: b_2, videoSize: VideoSize) {}

    /**
     * The overrides from here on take nullable parameters, and several reuse names already defined
     * above, such as onAudioDecoderInitialized, onVideoInputFormatChanged and onCues. Kotlin tells
     * them apart only by parameter list, so editing a signature can match a different overload or
     * stop matching the interface.
     */
    override fun onDecoderDisabled(eventTime: b_2?, trackType: Int, decoderCounters: q6.e_2?) {
    }

    override fun onDecoderEnabled(eventTime: b_2?, trackType: Int, decoderCounters: q6.e_2?) {
    }

    override fun onDecoderInitialized(
        eventTime: b_2?,
        trackType: Int,
        decoderName: String?,
        initializedTimestampMs: Long
    ) {
    }

    override fun onDecoderInputFormatChanged(eventTime: b_2?, trackType: Int, format: T_2?) {}

    override fun onAudioDecoderInitialized(
        eventTime: b_2?,
        decoderName: String?,
        initializedTimestampMs: Long
    ) {
    }

    override fun onAudioInputFormatChanged(eventTime: b_2?, format: T_2?) {}

    /**
     * This onCues receives an untyped MutableList<*> instead of the CueGroup of the earlier
     * onCues, and both ignore their input.
     */
    override fun onCues(eventTime: b_2?, cues: MutableList<*>?) {
    }

    override fun onDrmSessionAcquired(eventTime: b_2?) {
    }

    override fun onPlayerStateChanged(
        eventTime: b_2?,
        playWhenReady: Boolean,
        playbackState: Int
    ) {
    }

    override fun onPositionDiscontinuity(eventTime: b_2?, reason: Int) {
    }

    override fun onSeekProcessed(eventTime: b_2?) {
    }

    override fun onSeekStarted(eventTime: b_2?) {
    }

    override fun onVideoDecoderInitialized(
        eventTime: b_2?,
        decoderName: String?,
        initializedTimestampMs: Long
    ) {
    }

    override fun onVideoInputFormatChanged(eventTime: b_2?, format: T_2?) {
    }

    /**
     * This onVideoSizeChanged receives raw width, height, rotation and pixel ratio, while the one
     * above receives a VideoSize object, and neither passes the size on.
     */
    override fun onVideoSizeChanged(
        eventTime: b_2?,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
    }

    /**
     * There are two onPositionDiscontinuity overloads, one with only a reason and this one with
     * old and new positions. A position change reaches no observer through either of them.
     */
    override fun onPositionDiscontinuity(
        eventTime: b_2?,
        oldPosition: C0_2?,
        newPosition: C0_2?,
        reason: Int
    ) {}
}
