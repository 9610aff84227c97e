package com.yandex.passport.internal.core.accounts

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AccountCredentials
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.report.reporters.ReportEvent
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/** Writes changes of stored accounts and announces them. */
class AccountsUpdater internal constructor(
    val accountManagerHelper: AndroidAccountManagerHelper,
    val announcer: AccountsChangesAnnouncer,
    private val eventReporter: EventReporter,
    internal val revokeMasterTokenUseCase: RevokeMasterTokenUseCase,
    private val masterTokenReporter: AuthEventReporter,
) {
    /** Stores the account (added or replaced); true when it was not stored before. */
    fun write(account: AccountInfo, reason: AnalyticsReason, notify: Boolean): Boolean {
        val added = accountManagerHelper.addOrUpdateAccount(AccountCredentials.of(account))
        if (notify) announcer.announce(reason, true)
        return added
    }

    /** Sets (or, with a null value, clears) stash cells of the account. */
    fun updateStash(account: AccountInfo, values: Array<out Pair<StashKey, String?>>) {
        val stash = values.fold(account.stash) { stash, (key, value) -> stash.set(key, value) }
        accountManagerHelper.updateStash(account.androidAccount, stash.serialize())
    }

    /**
     * The service refused the account's master token: it is dropped (the account stays, signed
     * out), with where it was dropped from reported.
     */
    fun invalidateMasterToken(account: ParcelableAccount, event: ReportEvent) {
        masterTokenReporter.reportUidEvent(event, account.uid, null)
        accountManagerHelper.updateMasterToken((account as AccountInfo).androidAccount, MasterToken(null).value)
        announcer.announce(AnalyticsReason(event.toValue(null)), true)
    }

    /**
     * Removes the account on a thread of its own; the change is announced (to the other apps too
     * when [notifyChanges]), the removed account's master token is revoked (from [revokePlace]) and
     * [callback] told the revocation's outcome.
     */
    fun removeAccountAsync(account: AccountInfo, callback: AccountOperationCallback, notifyChanges: Boolean, revokePlace: Int) {
        thread {
            try {
                if (accountManagerHelper.removeAccount(account.androidAccount)) {
                    eventReporter.report(AnalyticsEvent.ACCOUNT_REMOVED)
                    announcer.announce(AnalyticsReason("account_removed"), notifyChanges)
                    runBlocking { RemoveAccountCoroutine(this@AccountsUpdater, account, revokePlace, callback)() }
                } else callback.onSuccess()
            } catch (e: Exception) {
                callback.onFailure(e)
            }
        }
    }

    fun remove(account: AccountInfo, reason: AnalyticsReason) {
        if (accountManagerHelper.removeAccount(account.androidAccount)) {
            eventReporter.report(AnalyticsEvent.ACCOUNT_REMOVED)
            announcer.announce(reason, true)
        }
    }
}
