package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.GenericError
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import reporting.UseCase

/**
 * Reports a generic error tagged with a mode, gated by the mode error flag.
 */
class ModeErrorReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isModeErrorReportEnabled

    fun reportModeError(mode: Int, throwable: Throwable?) {
        // A null throwable is still sent as a pair; only the mode is always meaningful.
        report(GenericError, ReportField(mode, 5), ReportPair(throwable))
    }
}
