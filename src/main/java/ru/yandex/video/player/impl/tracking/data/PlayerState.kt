package ru.yandex.video.player.impl.tracking.data

import ru.yandex.video.data.VideoType
import ru.yandex.video.player.impl.tracking.event.CommonEventData
import ru.yandex.video.player.impl.tracking.event.DefaultEventData

/** A snapshot of the player that the tracking events describe. Positions are in milliseconds. */
data class PlayerState(
    val videoType: VideoType? = null,
    val position: Long? = null,
    val duration: Long? = null,
    val bufferedPosition: Long? = null,
    val watchedTime: Long? = null,
    val isPlaying: Boolean = false,
    val isMuted: Boolean? = null,
    val playbackSpeed: Float? = null,
    val stalledCount: Int = 0,
    val videoTrack: String? = null,
    val audioTrack: String? = null,
    val subtitleTrack: String? = null,
    val initialBandwidthEstimates: Map<String, Long>? = null,
) {
    /** The data most events carry: the common part of this state. */
    fun createDataDefaultEvent(): DefaultEventData = CommonEventData(
        position = position,
        duration = duration,
        bufferedPosition = bufferedPosition,
        watchedTime = watchedTime,
        isMuted = isMuted,
        playbackSpeed = playbackSpeed,
        videoTrack = videoTrack,
        audioTrack = audioTrack,
        subtitleTrack = subtitleTrack,
    )
}
