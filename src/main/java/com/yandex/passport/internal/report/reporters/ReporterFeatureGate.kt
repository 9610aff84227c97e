/*
 * Generic gate on the global report flag, read on each access. Unlike its siblings, it also
 * exposes its eventReporter as a public property.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import reporting.UseCase

class ReporterFeatureGate(
    val eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isReportEnabled
}
