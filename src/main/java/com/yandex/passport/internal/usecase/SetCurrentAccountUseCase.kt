/*
 * Makes the account with the given uid current: looks it up, stores its uid and name in
 * preferences, republishes the current account, then reports the event. Any exception, including a
 * missing account, ends in a failed Result, and the later steps are skipped.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountProvider
import com.yandex.passport.internal.entities.Uid2 as Uid
import com.yandex.passport.common.domain.CoroutineUseCase

internal class SetCurrentAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountProvider,
    private val currentAccountManager: CurrentAccountProvider,
    private val eventReporter: EventReporter,
) : CoroutineUseCase<Uid, Unit>(coroutineDispatchers.io) {

    override suspend fun execute(params: Uid): Result<Unit> = runCatching {
        val account = accountsRetriever.fetchAccount().findByUid(params)
            ?: throw AccountNotFoundException(params)
        currentAccountManager.apply {
            // The stored uid and name are replaced before findCurrentAccount, so it resolves to
            // this account.
            preferenceStorage.currentAccountUid = account.uid
            preferenceStorage.currentAccountName = account.name
            // The published value comes from findCurrentAccount() rather than the fetched account,
            // so observers see whatever the provider resolves from the stored uid and name.
            currentAccount.value = findCurrentAccount()
        }
        // Reported only after the stored and published state are updated.
        eventReporter.reportCurrentAccountSet(account)
    }
}
