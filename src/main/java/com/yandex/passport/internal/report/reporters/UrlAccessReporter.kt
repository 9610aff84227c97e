/*
 * Records access to an external URL as StartedOpenExternalUrlEvent, gated by the URL-access flag,
 * which is read each time.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.url.Url
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.StartedOpenExternalUrlEvent
import reporting.UseCase

class UrlAccessReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isUrlAccessReportEnabled

    /**
     * Sends url.uriWithoutQueryParameters rather than url.value, plus the uid's numeric value as a
     * decimal string. The success and cached booleans go in as separate fields, so every call
     * reports both.
     */
    fun reportUrlAccess(url: Url, uid: Uid, success: Boolean, cached: Boolean) =
        report(
            StartedOpenExternalUrlEvent, ClientUidParam(uid.value.toString(), 3),
            ReportPair(url.uriWithoutQueryParameters),
            ReportField(success, 26),
            ReportField(cached, 1)
        )
}
