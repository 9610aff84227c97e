/*
 * Reports a client error as StashSizeChanged, gated by the client-error flag. Each call produces
 * exactly one report.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.StashSizeChanged
import reporting.UseCase

class ClientErrorReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isClientErrorReportEnabled

    /**
     * Nulls are replaced rather than skipped, so a report is always sent with both fields. For
     * example, (null, null) goes out as provider "" and code 0, which makes a null code look the
     * same as a real 0.
     */
    fun reportClientError(provider: String?, errorCode: Int?) =
        report(StashSizeChanged, ClientUidParam(provider ?: "", 3), ReportField(errorCode ?: 0, 20))
}
