/*
 * Looks the request's uid up with findByUid on a freshly fetched account list and converts the
 * match. A null lookup throws AccountNotFoundException(uid), and runCatching hands that, or any
 * other throw, back as a failed Result rather than letting it escape perform.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.methods.GetAccountByUidMethod

/** Answers GetAccountByUid with the stored account of that uid; an unknown uid fails. */
internal class GetAccountByUidPerformer(
    private val accountsRetriever: AccountProvider2,
) : Performer<GetAccountByUidMethod, PassportAccountImpl> {

    override fun perform(request: GetAccountByUidMethod): Result<PassportAccountImpl> = runCatching {
        val uid = request.account.value
        val account = accountsRetriever.fetchAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
        account.toAccount()
    }
}
