/*
 * Reports master-token and auth outcomes as events. Each method maps its arguments onto one event
 * and a fixed set of parameters. The master-token-receiving flag, read on each access, is exposed
 * as isEnabled.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.MasterTokenDropped
import com.yandex.passport.internal.report.MasterTokenReceivedError
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.ReportParameter
import com.yandex.passport.internal.report.ResultParam
import com.yandex.passport.internal.report.TokenReceivedError
import com.yandex.passport.internal.report.TokenReceivedStarted
import com.yandex.passport.internal.report.TokenReceivedSuccess
import com.yandex.passport.internal.report.UidParams
import app.logging.PassportLog
import reporting.UseCase

class AuthEventReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    /**
     * Reports TokenReceivedError. A null uid is sent as the string "null", because toString on a
     * nullable String gives that text.
     */
    fun reportAuthWithUid(uid: String?, masterToken: String?, applicationId: String?, uidInToken: Long) {
        report(TokenReceivedError, ReportField(applicationId, 21), ReportPair(uid.toString(), 27),
            ReportField(masterToken, 24), ReportField("false", 23), ResultParam(uidInToken))
    }

    /**
     * Same shape as reportAuthWithUid without the application id, but under TokenReceivedSuccess.
     * The third field is always the literal string "false".
     */
    fun reportAuthByTrack(uid: String?, uidInToken: Long, masterToken: String?) {
        report(
            TokenReceivedSuccess, ReportPair(uid.toString(), 27), ReportField(masterToken, 24),
            ReportField("false", 23), ResultParam(uidInToken)
        )
    }

    /**
     * Unlike the other auth methods, the uid goes in as a ClientUidParam, not a ReportPair. The
     * analytics key and the stringified value fill the slots that the others use for the token and
     * "false".
     */
    fun reportAuthByAnalytics(uid: String, analyticsFromValue: AnalyticsFromValue, uidInToken: Long?) {
        report(
            TokenReceivedSuccess, ClientUidParam(uid, 3), ReportField(analyticsFromValue.key, 24),
            ReportField(analyticsFromValue.value.toString(), 23), ResultParam(uidInToken)
        )
    }

    /**
     * Reports TokenReceivedStarted. The provider, possibly null, fills the slot that the token
     * methods use for the master token.
     */
    fun reportAuthByModern(uidInToken: Long?, uid: String?, provider: String?) {
        report(
            TokenReceivedStarted, ReportPair(uid.toString(), 27), ReportField(provider, 24),
            ReportField("false", 23), ResultParam(uidInToken)
        )
    }

    override val isEnabled: Boolean
        get() = feature.isMasterTokenReceivingEnabled

    /**
     * Sends MasterTokenDropped first, then logs the event. The reported value includes the error,
     * while the log line uses toValue(null), so the error never reaches the log. The uid parameter
     * is added only when uid is non-null.
     */
    fun reportUidEvent(event: ReportEvent, uid: Uid?, error: String?) {
        val params = mutableListOf<ReportParameter>()
        params.add(ReportPair(event.toValue(error), 13))
        if (uid != null) params.add(UidParams(uid))
        report(MasterTokenDropped, *params.toTypedArray())
        if (PassportLog.logger.isEnabled()) {
            PassportLog.log(2, null, 8, event.toValue(null))
        }
    }

    /**
     * The lightest auth report: only an application id, which may be null, and the uid as a
     * ClientUidParam, under MasterTokenReceivedError.
     */
    fun reportUidOnly(applicationId: String?, uid: String) =
        report(MasterTokenReceivedError, ReportField(applicationId, 21), ClientUidParam(uid, 3))
}
