/*
 * Builds report parameters for an account event and hands them to the inherited reportEvent, while
 * isEnabled follows the accountEvents feature flag.
 */
package com.yandex.passport.internal.report.reporters

import reporting.UseCase
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.ReportParameter
import com.yandex.passport.internal.report.RotationGetNewToken

internal class AccountEventReporter(
    eventReporter: EventReporter,
    private val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean get() {
        return feature.accountEvents
    }

    /**
     * Parameters go in a fixed order: uid, type, environment, enabled, then the optional extra,
     * each field with its own numeric tag.
     */
    fun reportAccountEvent(uid: Long, type: String?, environment: String?, enabled: Boolean, extra: String?) {
        val params = mutableListOf<ReportParameter>(ReportPair(uid), ReportField(type, 8), ReportField(environment, 9), ReportField(enabled, 23))
        // A null extra adds nothing, so the event carries four parameters instead of five.
        if (extra != null) {
            params += ClientUidParam(extra, 21)
        }
        reportEvent(RotationGetNewToken, *params.toTypedArray())
    }
}
