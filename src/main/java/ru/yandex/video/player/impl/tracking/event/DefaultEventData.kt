/*
 * Payload classes of the tracking events, each extending DefaultEventData so any of them can carry
 * details text. PlayerState supplies CommonEventData through createDataDefaultEvent, and that
 * object is nested as commonEventData inside the error, start and skippable-fragment payloads.
 * PlayerAliveState is the smaller cut of a state used by the alive and load-cancel payloads.
 */
package ru.yandex.video.player.impl.tracking.event

import ru.yandex.video.data.DecoderData
import ru.yandex.video.data.StartFromCacheInfo
import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.skippable_fragments.SkippableFragmentInfo
import ru.yandex.video.player.tracks.TrackType

/** The data of an event; details is free JSON text the event carries along. */
open class DefaultEventData(open var details: String? = null)

/**
 * A null receiver gives a fresh DefaultEventData with null details, so callers always hold a
 * non-null data object.
 */
fun DefaultEventData?.orEmpty(): DefaultEventData = this ?: DefaultEventData()

/** The state of the player common to most events. */
class CommonEventData(
    val position: Long?,
    val duration: Long?,
    val bufferedPosition: Long?,
    val watchedTime: Long?,
    val isMuted: Boolean?,
    val playbackSpeed: Float?,
    val videoTrack: String?,
    val audioTrack: String?,
    val subtitleTrack: String?,
) : DefaultEventData()

/**
 * commonEventData nests the player's common state at the time of the error, or null when none is
 * given.
 */
class ErrorPlayerData(
    val errorName: String,
    val error: String,
    val errorFatal: Boolean,
    val errorCode: String,
    val errorDescription: String?,
    val playbackThreshold: Long?,
    val playbackThresholdName: String?,
    val commonEventData: DefaultEventData?,
    val playbackData: String?,
) : DefaultEventData()

class CanPlayData(
    val videoTrackSelectionType: String?,
    val playbackOptions: PlaybackOptions,
    val startFromCacheInfo: StartFromCacheInfo?,
) : DefaultEventData()

class DebugReportData(val debugReport: String) : DefaultEventData()

class SeekEventData(val newPositionMs: Long, val oldPositionMs: Long) : DefaultEventData()

/**
 * Decoder names are grouped in lists under a key that may be null.
 */
class StartPlayerData(
    val initializedDecoders: Map<String?, List<String>>,
    val commonEventData: DefaultEventData,
    val initialBandwidthEstimates: Map<String, Long>?,
) : DefaultEventData()

/**
 * One alive event carries a list of states, so several snapshots go out in a single send.
 */
class PlayerAliveData(val playerStates: List<PlayerState>) : DefaultEventData()

/** The part of a player state that the alive and load-cancel events carry. */
data class PlayerAliveState(
    val position: Long?,
    val bufferedPosition: Long?,
    val isPlaying: Boolean,
    val stalledCount: Int,
) {
    companion object {
        /**
         * Copies only position, buffered position, playing flag and stall count; duration, tracks,
         * speed and the rest of the state are dropped.
         */
        fun fromPlayerState(playerState: PlayerState) = PlayerAliveState(
            playerState.position,
            playerState.bufferedPosition,
            playerState.isPlaying,
            playerState.stalledCount
        )
    }
}

class LoadCancelData(
    val playerAliveState: PlayerAliveState,
    val trackType: TrackType,
    val quality: Int?,
) : DefaultEventData()

class LoadSourceData(
    val playbackOptions: PlaybackOptions,
    val videoData: String?,
    val videoConfig: String?,
) : DefaultEventData()

/** The source settings of a playback as the tracking reports them. */
class VideoConfigData(playbackOptions: PlaybackOptions) : DefaultEventData() {
    /**
     * mapOf keeps keys whose value is null, so manifestUrl is still sent as null when the options
     * have no video data.
     */
    val config: Map<String, Any?> = mapOf(
        "contentId" to playbackOptions.contentId,
        "manifestUrl" to playbackOptions.videoData?.getManifestUrl(),
        "startPosition" to playbackOptions.startPosition,
        "autoPlay" to playbackOptions.autoPlay,
        "startQualityConstraint" to playbackOptions.startQualityConstraint,
    )
}

/**
 * details is taken in the constructor and passed to the base as well, unlike the other payloads,
 * which leave it unset.
 */
class SkippableFragmentsEventData(
    val skippableFragments: List<SkippableFragmentDto>,
    val commonEventData: DefaultEventData,
    override var details: String?,
) : DefaultEventData(details) {

    data class SkippableFragmentDto(val type: String, val startTimeMs: Long, val endTimeMs: Long)

    companion object {
        /**
         * Renames the info's startSkipTimeMs and endSkipTimeMs to the DTO's startTimeMs and
         * endTimeMs.
         */
        fun toDto(info: SkippableFragmentInfo) =
            SkippableFragmentDto(info.type, info.startSkipTimeMs, info.endSkipTimeMs)
    }
}

data class AudioTrackData(val language: String?, val label: String?)

data class SubtitleTrackData(val language: String?, val label: String?)

data class VideoTrackData(val width: Int?, val height: Int?, val bitrate: Int?)

/**
 * The old and new tracks of a change use the same small data class, so both sides report the same
 * fields.
 */
class AudioTrackChangeData(val oldTrack: AudioTrackData, val newTrack: AudioTrackData) : DefaultEventData()

class SubtitleTrackChangeData(val oldTrack: SubtitleTrackData, val newTrack: SubtitleTrackData) : DefaultEventData()

class VideoTrackChangeData(val oldTrack: VideoTrackData, val newTrack: VideoTrackData) : DefaultEventData()

/**
 * Either decoder may be null when it is not known.
 */
class DecoderFallbackData(
    val failedDecoder: DecoderData?,
    val fallbackDecoder: DecoderData?,
) : DefaultEventData()
