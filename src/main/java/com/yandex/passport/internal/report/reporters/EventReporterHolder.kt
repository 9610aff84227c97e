/*
 * Exposes one MetricaReporter as a public read-only property for callers that need it.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.MetricaReporter

class EventReporterHolder(
    val eventReporter: MetricaReporter
)
