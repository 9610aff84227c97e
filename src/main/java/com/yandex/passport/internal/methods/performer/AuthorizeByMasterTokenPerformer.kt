/*
 * Adds an account from a master-token request. It reads the environment, login and alias list from
 * the request, authorizes through AuthorizeByMasterTokenUseCase inside UrlCommand.runBlocking, and
 * converts the returned AccountInfo to an account. Any failure from the use case is rethrown after
 * the exception converter wraps it, with a PassportErrorException carrying the original message
 * and cause as the fallback.
 */
package com.yandex.passport.internal.methods.performer

import coroutines.UrlCommand
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.methods.AddAccountMethod
import com.yandex.passport.internal.usecase.AllowedAliasParams
import com.yandex.passport.internal.usecase.AuthorizeByMasterTokenUseCase
import exceptions.PassportExceptionConverter as ServiceHelper

internal class AuthorizeByMasterTokenPerformer(
    private val authorizeByMasterTokenUseCase: AuthorizeByMasterTokenUseCase,
    private val exceptionMapper: ServiceHelper
) : Performer<AddAccountMethod, AuthorizeResult> {
    override fun perform(request: AddAccountMethod): Result<AuthorizeResult> {
        return UrlCommand.runBlocking {
            val environment = request.environmentParam.value
            // "-" is treated the same as a missing value
            val relevantLogin = if (request.loginParam.value.isNullOrEmpty() || request.loginParam.value == "-") {
                null
            } else {
                request.loginParam.value
            }
            // The token is built from the cleaned login, so an empty or "-" login gives a token
            // over null.
            val token = MasterToken(relevantLogin)
            // The alias types the account may have, as the request lists them.
            val uids = ArrayList(request.listParam.value)
            val allowedAliasParams = AllowedAliasParams(environment, token, uids)
            // The recoverCatching lambda always throws, so a failed call stays a failure that now
            // holds the wrapped exception.
            authorizeByMasterTokenUseCase(allowedAliasParams)
                .map { (it as AccountInfo).toAccount() }
                .recoverCatching { throwable ->
                    throw exceptionMapper.wrapTrackException(
                        throwable,
                        fallback = PassportErrorException(throwable.localizedMessage, throwable)
                    )
                }
        }
    }
}
