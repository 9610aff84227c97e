/*
 * Builds the account list this app hands to other apps and applies the lists they send back. Both
 * directions are ordered only by the per-uid last action and timestamp that
 * AccountLastActionHelper keeps. getAccounts only reads, while syncAccounts changes accounts and
 * then records the remote action.
 */
package com.yandex.passport.internal.sso.announcing

import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.AccountsRepository
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.helper.AccountLastActionHelper
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.sso.SsoAccount
import com.yandex.passport.internal.sso.SsoAccountsSync
import com.yandex.passport.internal.sso.SsoEnabledChecker
import com.yandex.passport.internal.sso.accountInfo

/**
 * This app's accounts as it shares them (with their last actions) and the merge of the accounts
 * another app sends: the side whose last action is newer wins.
 */
class SsoAccountsSyncHelper(
    private val accountsSaver: AccountsSaver,
    private val accountsRemover: AccountRemover,
    private val accountsRetriever: AccountsRepository,
    private val accountLastActionHelper: AccountLastActionHelper,
    val ssoAccountsSync: SsoAccountsSync,
    val ssoEnabledChecker: SsoEnabledChecker,
    private val eventReporter: EventReporter,
    private val tokenActionReporter: AuthEventReporter,
) {

    fun getAccounts(): List<SsoAccount> {
        val lastActions = accountLastActionHelper.getLastActions()
        val rows = accountsRetriever.getAccounts().accounts
        val present = rows.mapNotNull { row ->
            val info = row.accountInfo ?: return@mapNotNull null
            // An account with no recorded action is reported as ADD at timestamp 0, so a receiving
            // app that already holds a record for that uid with timestamp 0 or more skips it.
            val (action, timestamp) = lastActions[info.uid] ?: (AccountLastActionHelper.ADD to 0L)
            SsoAccount(info.uid, action, timestamp, row)
        }
        val presentUids = present.mapTo(HashSet()) { it.uid }
        // Deleted accounts that are gone locally are still sent, without credentials. For example,
        // lastActions B=(DELETE, 200) with no row for B yields SsoAccount(B, DELETE, 200, null).
        val removed = lastActions.filter { (uid, action) -> action.first == AccountLastActionHelper.DELETE && uid !in presentUids }
            .map { (uid, action) -> SsoAccount(uid, action.first, action.second, null) }
        return present + removed
    }

    /** Merges the accounts [packageName] sent ([source]: where the sync started). */
    fun syncAccounts(source: Int, packageName: String, accounts: List<SsoAccount>) {
        if (!ssoEnabledChecker.isEnabled) return
        val lastActions = accountLastActionHelper.getLastActions()
        for (remote in accounts) {
            val local = lastActions[remote.uid]
            // Ties keep the local side: local 150 against remote 150 is skipped, while remote 200
            // is applied. A uid with no local record is always applied.
            if (local != null && local.second >= remote.timestamp) continue
            if (remote.lastAction == AccountLastActionHelper.DELETE) {
                accountsRemover.removeAccount(remote.uid, true, source)
            } else {
                // A non-delete record without usable credentials is skipped before its last action
                // is stored, so a later exchange can still apply it.
                val info = remote.credentials?.accountInfo ?: continue
                accountsSaver.save(info, AnalyticsReason("sso_sync"), false)
            }
            accountLastActionHelper.putLastAction(remote.uid, remote.lastAction, remote.timestamp)
        }
    }
}
