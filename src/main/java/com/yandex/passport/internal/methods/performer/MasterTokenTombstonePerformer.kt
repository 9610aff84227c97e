/*
 * Answers whether a stored account's master token is marked absent. It looks up the account by the
 * request's uid, takes its master token value and returns the manager's isAppAbsent answer, all
 * inside UrlCommand.runBlocking.
 */
package com.yandex.passport.internal.methods.performer

import coroutines.UrlCommand
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.NoMasterTokenException
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.methods.MasterTokenValidMethod
import com.yandex.passport.internal.network.backend.AppIdStorage as MasterTokenTombstoneManager

internal class MasterTokenTombstonePerformer(
    private val accountsRetriever: AccountProvider2, private val masterTokenTombstoneManager: MasterTokenTombstoneManager
) : Performer<MasterTokenValidMethod, Boolean> {
    override fun perform(request: MasterTokenValidMethod): Result<Boolean> {
        val uid = request.uidParam.value

        return UrlCommand.runBlocking {
            // A uid with no stored account throws AccountNotFoundException here.
            val account = accountsRetriever.fetchAccount().getAccountByUid(uid)
                ?: throw AccountNotFoundException(uid)

            // An account whose token value is null throws NoMasterTokenException instead, so the
            // manager is only asked about a real token.
            val token = account.masterToken.value ?: throw NoMasterTokenException(uid)
            val result = masterTokenTombstoneManager.isAppAbsent(token)
            // The tombstone check's answer becomes the block's result.
            Result.success(result)

        }

    }
}
