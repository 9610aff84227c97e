package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.NoMasterTokenException
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.methods.CorruptMasterTokenMethod

/**
 * Answers CorruptMasterToken (a test hook): the account's stored master token is replaced by one
 * the service will refuse, so the next use of it goes through the refused-token path.
 */
internal class AccountsRefreshPerformer(
    private val accountsRetriever: AccountProvider2,
    private val accountsUpdater: AccountsUpdater,
) : Performer<CorruptMasterTokenMethod, Unit> {

    override fun perform(request: CorruptMasterTokenMethod): Result<Unit> = runCatching {
        val uid = request.uidStep.value
        val account = accountsRetriever.fetchAccount().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        val token = account.masterToken.value ?: throw NoMasterTokenException(uid)
        accountsUpdater.accountManagerHelper.updateMasterToken(account.androidAccount, "$token-corrupted")
        Unit
    }
}
