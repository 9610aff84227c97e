/*
 * Handles a successful auto-login uid. It tracks the success event, loads the stored account for
 * that uid, and builds an AuthSdkApiSuccess from the uid and the account's record. That success,
 * together with the activity, is passed on to finish the flow.
 */
package com.yandex.passport.internal.ui.autologin

import E.f_2
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.ui.util.SingleEventObserver

class AutoLoginResultHandler(
    val activity: AutoLoginRetryActivity,
    val component: PassportProcessGlobalComponent
) : SingleEventObserver<Uid> {

    override fun a(uid: Uid) {
        val eventReporter = activity.eventReporter
        val params = f_2<String, String>(0)
        eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.AUTO_LOGIN_RETRY_SUCCESS, params)
        // The !! throws NullPointerException if no stored account has this uid, so a success is
        // built only for a known account.
        val extendedAccountInfo = component.accountsRetriever.accountRecords()
            .getAccountByUid(uid)!!
        ze.d_2.n0(activity, K0.c_2.F(AuthSdkApiSuccess(uid, extendedAccountInfo.toAccountRecord(), 7, null, null, null)))
    }
}
