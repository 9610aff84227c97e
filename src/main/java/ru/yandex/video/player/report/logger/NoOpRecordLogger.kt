/*
 * A logger that reports itself as disabled and discards every call, never invoking message
 * lambdas.
 */
package ru.yandex.video.player.report.logger

internal object NoOpRecordLogger : RecordLogger {

    /**
     * False here lets profile run its body without timing or recording a span.
     */
    override val isLoggerEnabled: Boolean
        get() = false

    override fun log(timestampMs: Long, message: () -> Any) {
    }

    override fun span(
        region: String,
        startMs: Long,
        endMs: Long,
        durationMs: Long,
        interruptionReason: String?
    ) {
    }

    override fun error(region: String, e: Exception, timestamp: Long) {
    }

    override fun assert(condition: Boolean, timestamp: Long, message: () -> Any) {
    }
}
