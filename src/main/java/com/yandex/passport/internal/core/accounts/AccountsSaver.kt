package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.analytics.EventReporter

/** Saves a signed-in account and returns it as stored. */
class AccountsSaver(
    private val accountsUpdater: AccountsUpdater,
    private val accountsNotifier: AccountsRepository,
    private val eventReporter: EventReporter,
) {
    @JvmOverloads
    fun save(account: AccountInfo, reason: AnalyticsReason = AnalyticsReason("save"), notify: Boolean = true): AccountInfo {
        accountsUpdater.write(account, reason, notify)
        return accountsNotifier.getAccounts().getAccountByUid(account.uid) ?: account
    }
}
