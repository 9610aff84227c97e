/*
 * An open Player.Listener in which every callback has an empty body, so registering it with an
 * ExoPlayer has no effect until a subclass overrides the events it needs. It keeps no state and
 * needs no order of calls. Deprecated callbacks stand beside their replacements: onLoadingChanged
 * beside onIsLoadingChanged, onPlayerStateChanged beside onPlayWhenReadyChanged and
 * onPlaybackStateChanged, the one-argument onPositionDiscontinuity beside the three-argument one,
 * and onCues(List) beside onCues(CueGroup). ExoPlayer reports a change through both the old and
 * the new form, so a subclass that overrides both forms of one pair will handle that change twice.
 */
package ru.yandex.video.player.impl

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

import com.google.android.exoplayer2.metadata.Metadata

import com.google.android.exoplayer2.Player.Commands
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player.Events
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.Listener as PlayerListener
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks

import com.google.android.exoplayer2.audio.AudioAttributes

public open class PlayerEventListenerProxy : PlayerListener {

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Commands) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    /**
     * The player calls this after the single callbacks of one batch, with the set of events that
     * fired, so a subclass can react once to several changes that happened together.
     */
    override fun onEvents(player: Player, events: Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    /**
     * This is the older form of onIsLoadingChanged and receives the same flag.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * This method, onSeekBackIncrementChanged and onSeekForwardIncrementChanged are callbacks of
     * the Player.Listener of this ExoPlayer version, so the player calls them too.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    /**
     * mediaItem can be null, for example when the timeline becomes empty, so overrides must handle
     * null.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * This receives only non-null errors, while onPlayerErrorChanged below also receives null when
     * the error is cleared.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    /**
     * This gets playWhenReady and playbackState together, which the two newer callbacks report
     * separately.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {
    }

    /**
     * This is the older form of the overload below and gives only the reason, without the old and
     * new positions.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int
    ) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    /** No longer a Player.Listener callback in this ExoPlayer version: it runs only when called directly. */
    open fun onSeekProcessed() {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * This is the older form of onCues(CueGroup) and gets only the list of cues.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {
    }

    override fun onCues(cues: CueGroup) {
    }
}
