/*
 * Reports the outcome of a master-token track lookup, gated by the uid-event flag. A failure goes
 * out as ByMasterTokenError and a success as ByMasterTokenSuccess, and both carry the uid and the
 * track result id.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ByMasterTokenError
import com.yandex.passport.internal.report.ByMasterTokenSuccess
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.ResultParam
import com.yandex.passport.internal.report.UidParams
import reporting.UseCase

class UidEventReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    /**
     * The error may be null and is passed straight to ReportField, so an error report can go out
     * with no error text.
     */
    fun reportUidTrack(trackResultId: Long, uid: Uid, error: String?) =
        report(ByMasterTokenError, ReportField(error, 21), UidParams(uid), ResultParam(trackResultId))

    /**
     * The trackId goes in as a ReportPair in the same position that the other auth reporters use
     * for uid pairs, and it is non-null here.
     */
    fun reportUidTrackId(trackResultId: Long, uid: Uid, trackId: String) =
        report(ByMasterTokenSuccess, UidParams(uid), ReportPair(trackId, 27), ResultParam(trackResultId))

    override val isEnabled: Boolean
        get() = feature.isReportUidEventEnabled
}
