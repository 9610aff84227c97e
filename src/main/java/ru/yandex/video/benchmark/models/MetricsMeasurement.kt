/*
 * Holds one measured duration, which MetricsTimeline produces as elapsed uptime milliseconds.
 */
package ru.yandex.video.benchmark.models

data class MetricsMeasurement(val duration: Long)
