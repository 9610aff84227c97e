package ru.yandex.video.player.report.logger

/** Records what the player does (messages, timed spans, errors, failed assertions) for a debug report. */
interface RecordLogger {
    val isLoggerEnabled: Boolean

    fun log(timestampMs: Long, message: () -> Any)

    fun span(region: String, startMs: Long, endMs: Long, durationMs: Long, interruptionReason: String?)

    fun error(region: String, e: Exception, timestamp: Long)

    fun assert(condition: Boolean, timestamp: Long, message: () -> Any)

    companion object
}
