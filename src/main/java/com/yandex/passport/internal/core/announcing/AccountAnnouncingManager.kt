/*
 * Reacts to an account change by scheduling push subscriptions, backing up accounts, optionally
 * broadcasting each account and announcing to SSO, then passing the reason to the announcing
 * helper. announce runs these steps in that order, and announceAccounts holds a lock so concurrent
 * backups and broadcasts don't interleave.
 */
package com.yandex.passport.internal.core.announcing

import com.yandex.passport.internal.AccountsData
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.core.accounts.AccountsBackuper
import com.yandex.passport.internal.helper.AccountLastActionHelper
import com.yandex.passport.internal.push.PushSubscriptionManager
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer

class AccountAnnouncingManager(
    val announcingHelper: AnnouncingHelper,
    val accountsBackuper: AccountsBackuper,
    val pushSubscriptionScheduler: PushSubscriptionManager,
    val selfAnnouncer: BroadcastAnnouncer,
    val ssoAnnouncer: SsoAnnouncer,
    val accountLastActionHelper: AccountLastActionHelper
) : AccountsChangesAnnouncer {

    /**
     * Only announceAccounts takes this lock; the push scheduling and helper call in announce run
     * outside it.
     */
    private val lock = Any()

    fun announceAccounts(shouldSentInBroadcastAndToSso: Boolean) {
        synchronized(lock) {
            // One backup result feeds both the broadcast list and the SSO check, so both see the
            // same accounts.
            val accounts = accountsBackuper.backupAccounts()
            val accountsForAnnouncing = AnnouncedAccount.fromAccountsData(accounts)
            if (shouldSentInBroadcastAndToSso) {
                for (account in accountsForAnnouncing) {
                    selfAnnouncer.send(account)
                }
            }

            // SSO needs the flag plus a non-empty list, so a true flag with all three lists empty
            // skips both calls below.
            val announceToSso = hasAnyAccounts(accounts) && shouldSentInBroadcastAndToSso
            if (announceToSso) {
                accountLastActionHelper.updateLastActions(accounts)
                ssoAnnouncer.announce(2)
            }
        }
    }

    // True when any of the account lists in the backup result is non-empty.
    private fun hasAnyAccounts(accounts: AccountsData) =
        accounts.accounts.isNotEmpty() || accounts.uids.isNotEmpty() || accounts.unsubscribedAccounts.isNotEmpty()

    override fun announce(reason: AnalyticsReason, shouldSentInBroadcastAndToSso: Boolean) {
        pushSubscriptionScheduler.scheduleSubscriptions()
        announceAccounts(shouldSentInBroadcastAndToSso)
        announcingHelper.announce(reason)
    }
}
