/*
 * Loads the account by uid, sends its environment and master token to the cookie backend request,
 * and inserts the returned cookies as one string under the account's uid. A throw from any of
 * these steps is rewrapped by the exception converter before it reaches the caller through the
 * Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDao
import com.yandex.passport.internal.database.auth_cookie.StoreLifecycleTask
import com.yandex.passport.internal.methods.UpdateAuthCookieMethod
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest3
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter

/**
 * Answers UpdateAuthCookie: the web cookies of the account's master token are fetched from the
 * backend and stored for the account (GetAuthCookie reads them back).
 */
internal class GetCookieByTokenPerformer(
    private val accountsRetriever: AccountProvider2,
    private val getCookieByTokenRequest: FactoryBackendRequest3,
    private val authCookieDao: AuthCookieDao,
    private val exceptionConverter: PassportExceptionConverter,
) : Performer<UpdateAuthCookieMethod, Unit> {

    override fun perform(request: UpdateAuthCookieMethod): Result<Unit> = UrlCommand.runCatchingSuspend {
        val uid = request.uidStep.value
        val account = accountsRetriever.fetchAccount().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        val result = getCookieByTokenRequest.execute(
            FactoryBackendRequest3.Params(environment = account.uid.environment, masterToken = account.masterToken)
        ).getOrThrow()
        // The cookies are joined with "; ", the Cookie header separator, so ["a=1", "b=2"] is
        // stored as "a=1; b=2"; an empty list stores an empty string.
        authCookieDao.insert(StoreLifecycleTask(account.uid, result.cookies.joinToString("; ")))
    }.recoverCatching {
        throw exceptionConverter.wrapTrackException(it)
    }
}
