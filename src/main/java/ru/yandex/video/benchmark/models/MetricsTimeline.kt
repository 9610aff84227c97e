/*
 * Stores an uptime timestamp for each timeline event and measures the time from a chosen start
 * event to now.
 */
package ru.yandex.video.benchmark.models

import java.util.concurrent.atomic.AtomicLongArray

import ru.yandex.video.player.impl.utils.SystemTimeProvider
import ru.yandex.video.player.impl.utils.TimeProvider

class MetricsTimeline(private val timeProvider: TimeProvider = SystemTimeProvider()) {

    /**
     * One slot per enum constant, indexed by ordinal; a zero slot means the event was never
     * marked.
     */
    private val marks = AtomicLongArray(MetricsTimelineEvent.values().size)

    fun mark(event: MetricsTimelineEvent) {
        marks[event.ordinal] = timeProvider.uptimeMillis()
    }

    fun measure(startEvent: MetricsTimelineEvent): MetricsMeasurement? {
        val startMark = marks[startEvent.ordinal]
        // For example, a mark at 1000 and a measure at 1500 give 500; an unmarked start gives
        // null.
        return if (startMark != 0L) {
            val endMark = timeProvider.uptimeMillis()
            MetricsMeasurement(endMark - startMark)
        } else {
            null
        }
    }
}
