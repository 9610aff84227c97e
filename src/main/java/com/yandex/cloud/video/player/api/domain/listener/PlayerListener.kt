/*
 * Declares the callbacks the cloud player sends to its listeners; TrackManagerImpl sends
 * onAvailableTracksChanged and onTrackChanged to the listeners it holds, and a listener that
 * overrides nothing hears nothing.
 */
package com.yandex.cloud.video.player.api.domain.listener

import com.yandex.cloud.video.player.api.domain.track.TrackType
import com.yandex.cloud.video.player.api.domain.track.TrackVariant
import com.yandex.cloud.video.player.api.model.exception.PlaybackException
import com.yandex.cloud.video.player.api.model.text.CueGroup
import com.yandex.cloud.video.player.api.model.video.PositionRange
import com.yandex.cloud.video.player.api.model.video.VideoData
import com.yandex.cloud.video.player.api.model.video.VideoSize

/**
 * Told of what happens to a cloud player, on the player's thread. Every method has an empty body,
 * so a listener overrides only what it shows. Times are in milliseconds.
 */
interface PlayerListener {
    fun onRenderedFirstFrame() {}
    fun onPlaybackError(playbackException: PlaybackException) {}
    fun onPlaybackRateChanged(rate: Float) {}
    fun onVideoTypeChanged(@com.yandex.cloud.video.player.api.model.VideoType videoType: Int) {}
    fun onVideDataPrepared(videoData: VideoData) {}
    /**
     * The cues carry their own presentation time in microseconds, unlike the millisecond times of
     * the other callbacks.
     */
    fun onCues(cues: CueGroup) {}
    fun onVideoSizeChanged(videoSize: VideoSize) {}
    fun onVolumeChanged(volume: Float, isMuted: Boolean) {}
    fun onCurrentTimeChanged(currentTime: Long) {}
    fun onDurationChanged(duration: Long) {}
    fun onSeekableRangeChanged(seekableRange: PositionRange) {}
    fun onBufferedRangeChanged(bufferedRange: PositionRange) {}
    fun onUtcStartTimeChanged(utcStartTime: Long) {}
    /**
     * The new position comes first and the old one second.
     */
    fun onSeek(newPos: Long, oldPos: Long) {}
    /**
     * From TrackManagerImpl the list always starts with the "auto" entry, or "off" for subtitles,
     * and is sent even when it has not changed.
     */
    fun onAvailableTracksChanged(@TrackType trackType: Int, availableTracks: List<TrackVariant>) {}
    /**
     * TrackManagerImpl sends this only when a track is selected and it differs from the last one
     * it saw for that type.
     */
    fun onTrackChanged(@TrackType trackType: Int, newTrackVariant: TrackVariant) {}
}
