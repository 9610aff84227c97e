/*
 * Resolves a normalized login to a Uid2 by passing the login and this performer, which exposes the
 * account provider, to AccountByUidCoroutine and blocking until it returns.
 */
package com.yandex.passport.internal.methods.performer

import coroutines.UrlCommand
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.methods.GetUidByNormalizedLoginMethod

internal class AccountLookupPerformer(
    val accountsRetriever: AccountProvider2
) : Performer<GetUidByNormalizedLoginMethod, Uid2> {

    override fun perform(request: GetUidByNormalizedLoginMethod): Result<Uid2> {
        // A value that is not a String makes this cast throw before any lookup starts.
        val normalizedLogin = request.loginArgument.value as String

        return UrlCommand.runBlocking(AccountByUidCoroutine(this, normalizedLogin))
    }
}
