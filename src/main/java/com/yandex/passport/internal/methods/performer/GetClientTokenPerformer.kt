/*
 * Returns a client token for a stored account. The account is looked up by uid and passed with the
 * request's client credentials to GetClientTokenUseCase. Failures are converted with
 * ForbiddenActionException as the fallback.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.methods.GetTokenMethod
import com.yandex.passport.internal.usecase.GetClientTokenParams
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter
import app.logging.PassportLog

internal class GetClientTokenPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val getClientTokenUseCase: GetClientTokenUseCase,
    private val exceptionConverter: PassportExceptionConverter,
) : Performer<GetTokenMethod, ClientToken> {

    /**
     * The outer runCatching rewraps the converted exception that getOrThrow rethrows at the end.
     * It also catches anything thrown while reading the request, so the caller always gets a
     * Result.
     */
    override fun perform(request: GetTokenMethod): Result<ClientToken> = runCatching {
        val uid = request.uid
        val clientCredentials = request.clientCredentials

        return@runCatching UrlCommand.runCatchingSuspend {
            PassportLog.d("getToken: uid=$uid")

            val accounts = accountsRetriever.fetchAccount()
            val account = accounts.getAccountByUid(uid) ?: throw AccountNotFoundException(uid)

            // A null credential passes through the cast. A non-null value of another type throws
            // ClassCastException, which is then converted like any other failure.
            val clientTokenParams = GetClientTokenParams(account, clientCredentials as Credentials3?)
            getClientTokenUseCase.execute(clientTokenParams).getOrThrow()
        }.recoverCatching {
            throw exceptionConverter.wrapTrackException(it, ForbiddenActionException())
        }.getOrThrow()
    }

}
