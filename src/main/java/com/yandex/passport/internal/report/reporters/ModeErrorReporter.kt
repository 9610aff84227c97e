package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.GenericError
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair

/**
 * Reports a generic error tagged with a mode, gated by the mode error flag; it is the auto-login
 * reporter the component builds (id 15 of RequestFactory2, read as an [AutoLoginReporter]).
 */
class ModeErrorReporter(
    eventReporter: EventReporter,
    feature: FeatureFlags
) : AutoLoginReporter(eventReporter, feature) {

    override val isEnabled: Boolean
        get() = feature.isModeErrorReportEnabled

    fun reportModeError(mode: Int, throwable: Throwable?) {
        // A null throwable is still sent as a pair; only the mode is always meaningful.
        report(GenericError, ReportField(mode, 5), ReportPair(throwable))
    }
}
