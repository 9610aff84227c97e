/*
 * Reports that a link is being handled, passing the uid, the uri and the mode to reportEvent as a
 * StartLinkHandlingEvent.
 */
package com.yandex.passport.internal.report.reporters

import reporting.UseCase
import android.net.Uri
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.StartLinkHandlingEvent
import com.yandex.passport.internal.report.StatsReportParam

internal class UriModeReporter(
    private val eventReporter: EventReporter
) : UseCase(eventReporter) {

    /**
     * Parameters keep a fixed order: uid stats first, then the uri pair, then the mode field
     * tagged 4.
     */
    fun reportUriMode(uid: Uid, uri: Uri, mode: Int) {
        reportEvent(StartLinkHandlingEvent.INSTANCE, StatsReportParam(uid), ReportPair(uri), ReportField(mode, 4))
    }
}
