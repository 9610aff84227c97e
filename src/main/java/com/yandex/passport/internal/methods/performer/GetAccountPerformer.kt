package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.GetLocationIdMethod
import coroutines.UrlCommand

/**
 * Looks up a stored account by uid and returns its location id, as the text its result param holds.
 */
internal class GetAccountPerformer(
    private val accountsRetriever: AccountsRetriever,
    ) : Performer<GetLocationIdMethod, String?> {
    override fun perform(request: GetLocationIdMethod): Result<String?> {
        val uid = request.uidArgument.value

        return UrlCommand.runCatchingSuspend {
            val accounts = accountsRetriever.fetchAccount()

            // An unknown uid fails the result with AccountNotFoundException, which is returned as
            // is, without conversion.
            val account = accounts.getAccountByUid(uid) ?: throw AccountNotFoundException(uid)

            account.locationId?.toString()
        }
    }
}
