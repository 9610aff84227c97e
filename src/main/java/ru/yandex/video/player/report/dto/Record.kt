/*
 * Defines the closed set of report records (plain and span logs, assertions and errors), each
 * carrying a timestamp in milliseconds.
 */
package ru.yandex.video.player.report.dto

sealed class Record {

    abstract val timestampMs: Long

    data class BasicLog(val message: String, override val timestampMs: Long) : Log()

    data class SpanLog(
        val region: String,
        val startMs: Long,
        val endMs: Long,
        val durationMs: Long,
        val interruptionReason: String?
    ) : Log() {

        /**
         * A span uses its start time as its timestamp, so sorting by timestamp places spans where
         * they began.
         */
        override val timestampMs: Long
            get() = startMs
    }

    data class Assert(
        val tag: String,
        val message: String,
        override val timestampMs: Long,
    ) : Record()

    data class Error(
        val tag: String,
        val region: String,
        val error: Exception,
        override val timestampMs: Long
    ) : Record()

    sealed class Log : Record()
}
