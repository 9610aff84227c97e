/*
 * Reports events through the UseCase base only while FeatureFlags' report switch is on, and adds
 * one helper that sends an error event tagged with an account's uid.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.PhonishErrorEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.StatsReportParam
import reporting.UseCase

/**
 * Reports the phonish account's flow (upgrade, name entry), gated by the general report flag.
 */
class PhonishReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    /**
     * Evaluated on each access rather than stored, so it follows FeatureFlags' current value.
     */
    override val isEnabled: Boolean
        get() = feature.isReportEnabled

    /**
     * Sends PhonishErrorEvent with the uid as its stats parameter and the error passed twice, once
     * as a field and once as a value parameter.
     */
    fun reportErrorWithUid(error: Throwable, uid: Uid) =
        reportError(PhonishErrorEvent, StatsReportParam(uid), ReportField(error), ReportValueParam(error))
}
