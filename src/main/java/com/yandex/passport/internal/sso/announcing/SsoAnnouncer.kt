package com.yandex.passport.internal.sso.announcing

import android.content.Context
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.sso.SsoAccountsProvider
import com.yandex.passport.internal.sso.SsoAccountsSync
import com.yandex.passport.internal.sso.SsoEnabledChecker

/** Sends this app's accounts to every app that shares accounts with it, when SSO is on. */
class SsoAnnouncer(
    private val context: Context,
    private val ssoAccountsProvider: SsoAccountsProvider,
    private val ssoEnabledChecker: SsoEnabledChecker,
    private val eventReporter: EventReporter,
    private val ssoAccountsSync: SsoAccountsSync,
    private val ssoAccountsSyncHelper: Lazy<SsoAccountsSyncHelper>,
) {

    /** [source]: why the announce runs (as the sync helper takes it). */
    fun announce(source: Int) {
        if (!ssoEnabledChecker.isEnabled) return
        val accounts = ssoAccountsSyncHelper.value.getAccounts()
        ssoAccountsProvider.getApplications().forEach { ssoAccountsSync.insertAccounts(it.packageName, accounts) }
    }
}
