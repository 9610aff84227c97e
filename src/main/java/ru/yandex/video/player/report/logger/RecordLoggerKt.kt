/*
 * Times a block and, when the logger is enabled, records it as a span.
 */
package ru.yandex.video.player.report.logger

import kotlin.math.max

fun <T> RecordLogger.profile(tag: String, body: () -> T): T {
    if (!isLoggerEnabled) {
        return body()
    }

    var interruptionReason: String? = null

    val startMs = System.currentTimeMillis()
    val startTs = System.nanoTime()

    try {
        return body()

    } catch (e: Exception) {
        // The exception's class and message become the span's interruption reason before it is
        // rethrown.
        interruptionReason = e.javaClass.name + ": " + e.message
        throw e

    } finally {
        val endTs = System.nanoTime()
        val durationMs = (endTs - startTs) / 1_000_000
        // The end time is the current wall clock, raised to at least start plus the
        // nanosecond-measured duration. For example, start 1000, duration 50 and clock 1040 give
        // an end of 1050.
        span(tag, startMs, max(System.currentTimeMillis(), startMs + durationMs), durationMs, interruptionReason)
    }
}
