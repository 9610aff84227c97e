/*
 * Marks the stored account with the given uid as not needing an upgrade, running on the IO
 * dispatcher.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.api.AccountUpgradeStatus
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountProvider
import com.yandex.passport.common.account.Uid
import com.yandex.passport.common.domain.UseCase

internal class MarkUpgradeNotNeededUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val stashUpdater: UpgradeStatusWriter,
    private val accountsRetriever: AccountProvider
) : UseCase<Uid, Unit>(coroutineDispatchers.io) {
    override suspend fun execute(uid: Uid) {
        // An unknown uid ends the call quietly, with nothing written and no error.
        val account = accountsRetriever.fetchAccount().getAccount(uid) ?: return
        stashUpdater.writeStatus(account, AccountUpgradeStatus.NOT_NEEDED)
    }
}
