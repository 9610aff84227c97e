/*
 * Serves SSO account requests from another package. Reading returns the sync helper's accounts as
 * a Bundle, and inserting hands them to the sync helper only for allowed packages. Both paths
 * report each account whose master token is missing or invalid, together with the caller's
 * package.
 */
package com.yandex.passport.internal.sso

import android.os.Bundle
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.report.reporters.ReportEvent
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper

class SsoAccountsBundler(private val ssoApplicationsResolver: SsoAccountsProvider,
                         private val ssoAccountsSyncHelper: SsoAccountsSyncHelper,
                         private val tokenActionReporter: AuthEventReporter) {

    fun getAccounts(packageName: String): Bundle {
        val accounts = ssoAccountsSyncHelper.getAccounts()
        accounts.forEach { account: SsoAccount ->
            // Report accounts that have no master token or an invalid one.
            if (account.credentials?.accountInfo?.masterToken?.isInvalid() != false) {
                // The `!= false` test is true when isInvalid() returns true and also when
                // credentials, accountInfo or masterToken is null. For example, an account with
                // null credentials is reported. Only a token that reports itself as valid is
                // skipped.
                tokenActionReporter.reportUidEvent(
                    ReportEvent.GET_ACCOUNT,
                    account.uid, packageName
                )
            }
        }

        // Reporting never filters the accounts, so every account from the helper is bundled and
        // returned.
        return accounts.toBundle()
    }

    fun insertAccounts(packageName: String, accounts: ArrayList<SsoAccount>): Bundle {
        // If the package is not allowed, nothing is reported or synced, but the caller still gets
        // an empty Bundle.
        if (ssoApplicationsResolver.isAllowed(packageName)) {
            accounts.forEach { account ->
                if (account.credentials?.accountInfo?.masterToken?.isInvalid() != false) {
                    tokenActionReporter.reportUidEvent(
                        ReportEvent.INSERT_ACCOUNT,
                        account.uid, packageName
                    )
                }
            }


            ssoAccountsSyncHelper.syncAccounts(3, packageName, accounts)
        }
        // The result is empty in both cases, so the caller cannot tell from it whether the
        // accounts were accepted.
        return Bundle()
    }
}
