package ru.yandex.video.player.impl.tracking

/** A stall of the playback: why it came, when it began and, once over, how long it lasted. */
data class StalledState(
    val reason: String,
    val startTimestampMs: Long,
    val durationMs: Long? = null,
    val stalledCount: Int = 0,
)
