/*
 * Looks up the stored account with the given uid on the io dispatcher and returns it in a Result,
 * where an absent account becomes AccountNotFoundException.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.core.accounts.AccountProvider
import com.yandex.passport.common.account.Uid
import com.yandex.passport.common.domain.CoroutineUseCase
import app.logging.PassportLog

internal class FindMasterAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountProvider,
) : CoroutineUseCase<Uid, ParcelableAccount>(coroutineDispatchers.io) {

    override suspend fun execute(params: Uid): Result<ParcelableAccount> {
        // A failure while fetching accounts is logged (when logging is enabled) and kept in the
        // Result. mapCatching passes it through untouched, so only a successful lookup that yields
        // null turns into AccountNotFoundException.
        val masterAccount = runCatching { accountsRetriever.fetchAccount().findByUid(params) }
            .onFailure {
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.log(5, null, "Error searching master account for uid: $params", it)
                }
            }
        return masterAccount.mapCatching { it ?: throw AccountNotFoundException(params) }
    }
}
