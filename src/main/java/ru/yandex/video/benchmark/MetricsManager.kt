/*
 * Contract that creates timelines for marking moments and receives metrics events.
 */
package ru.yandex.video.benchmark

import ru.yandex.video.benchmark.models.MetricsEvent
import ru.yandex.video.benchmark.models.MetricsTimeline

interface MetricsManager {

    fun makeTimeline(): MetricsTimeline

    fun onEvent(metricsEvent: MetricsEvent)
}
