package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import reporting.UseCase

/**
 * Reports the auto-login's events, gated by the general report flag.
 */
open class AutoLoginReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isReportEnabled
}
