package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.methods.GetLocationIdMethod
import coroutines.UrlCommand

/**
 * Looks up a stored account by uid and returns it reduced to its environment and value.
 */
internal class GetAccountPerformer(
    private val accountsRetriever: AccountsRetriever,
    ) : Performer<GetLocationIdMethod, Account> {
    override fun perform(request: GetLocationIdMethod): Result<Account> {
        val uid = request.uid

        return UrlCommand.runCatchingSuspend {
            val accounts = accountsRetriever.fetchAccount()

            // An unknown uid fails the result with AccountNotFoundException, which is returned as
            // is, without conversion.
            val account = accounts.getAccountByUid(uid) ?: throw AccountNotFoundException(uid)

            Account(Uid(account.uid.environment, account.uid.value))
        }
    }
}
