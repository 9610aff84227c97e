/*
 * Registers the push token for one account and reports the outcome. It sends the account uid,
 * token and push token through the registrar's push token use case. A failed result reports a
 * loading-failed event with the exception and calls the registrar's onError. Otherwise it reports
 * a show-with-code event carrying the account uid and both package names, then passes the OTP to
 * onSuccess.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.network.backend.requests.OtpResult
import com.yandex.passport.internal.network.backend.requests.PushRegistrationParams
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.StatsReportParam
import com.yandex.passport.internal.report.TwoFaCodeLoadingFailedEvent
import com.yandex.passport.internal.report.TwoFaShowWithCodeEvent

internal class PushRegistrationReporter(
    private val registrar: PushRegistrar,
    private val account: AccountInfo,
    private val pushToken: String,
    private val registrationCallback: RoundaboutWidgetHolder,
) {

    suspend fun report() {
        val result = registrar.pushTokenUseCase.execute(
            PushRegistrationParams(
                account.uidValue(),
                account.token,
                pushToken
            )
        )
        result.exceptionOrNull()?.let { e ->
            registrar.reporter.reportEvent(
                TwoFaCodeLoadingFailedEvent,
                ReportField(e),
                ReportValueParam(e)
            )
            registrar.onError(
                registrationCallback,
                account
            )
        } ?: run {
            // The success value is cast to OtpResult, and a null or differently typed value makes
            // this cast throw.
            val otp = result.getOrNull() as OtpResult
            // A missing label is reported as an empty string instead of being left out.
            val widgetPackage = registrar.label() ?: ""
            val appPackage = registrar.appIdentity.packageName
            registrar.reporter.reportEvent(
                TwoFaShowWithCodeEvent,
                StatsReportParam(account.uid),
                ClientUidParam(widgetPackage, 16),
                ClientUidParam(appPackage, 3, false)
            )
            registrar.onSuccess(account, registrationCallback, otp.otp)
        }
    }
}
