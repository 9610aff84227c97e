/*
 * Resolves the request's account name with the account list's own getAccountByName lookup and
 * converts the match. A null lookup throws AccountNotFoundException with "name" and the value, and
 * runCatching returns that throw, or any other, as a failed Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.methods.GetAccountMethod

/** Answers GetAccountByName with the stored account of that name; an unknown name fails. */
internal class GetAccountByNamePerformer(
    private val accountsRetriever: AccountProvider2,
) : Performer<GetAccountMethod, PassportAccountImpl> {

    override fun perform(request: GetAccountMethod): Result<PassportAccountImpl> = runCatching {
        val name = request.accountName.value
        val account = accountsRetriever.fetchAccount().getAccountByName(name)
            ?: throw AccountNotFoundException("name", name)
        account.toAccount()
    }
}
