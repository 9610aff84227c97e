/*
 * Records a named duration against a bucketed millisecond range.
 */
package ru.yandex.video.benchmark

interface MetricsReporter {

    fun reportDuration(
        name: String,
        minDurationMs: Long,
        maxDurationMs: Long,
        numBuckets: Int,
        durationMs: Long
    )
}
