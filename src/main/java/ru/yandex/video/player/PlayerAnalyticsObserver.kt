package ru.yandex.video.player

import ru.yandex.video.data.StartFromCacheInfo
import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.player.skippable_fragments.SkippableFragmentInfo

/**
 * Told of what the tracking and the load control need to know: a source being prepared, its
 * video data, the progress as analytics counts it. Every method has an empty body.
 */
interface PlayerAnalyticsObserver {
    fun onPreparingStarted(params: PreparingParams) {}
    fun onVideoDataPrepared(videoData: VideoData) {}
    fun onAnalyticsPlaybackProgress(positionMs: Long) {}
    fun onSkippableFragmentsInfoUpdated(skippableFragmentsInfo: List<SkippableFragmentInfo>) {}
    fun onFirstPlaybackStarted(firstPlaybackInfo: FirstPlaybackInfo) {}

    /** What a prepare was asked for. */
    data class PreparingParams(
        val playbackOptions: PlaybackOptions?,
        val startPosition: Long?,
        val autoPlay: Boolean
    )

    /** How the first playback of a source started. */
    data class FirstPlaybackInfo(
        val videoTrackSelectionType: String?,
        val startFromCacheInfo: StartFromCacheInfo?
    )

    /** Limits the adaptive bitrate choice may be given. */
    data class AbrPreferences(val maxVideoBitrate: Int? = null)
}
