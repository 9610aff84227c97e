/*
 * Signs a user in with a session cookie and returns the resulting account. The request's
 * properties go into CookieParams, the cookie use case runs inside executeDeferredTask, and a
 * successful AccountInfo is mapped to its account.
 */
package com.yandex.passport.internal.methods.performer

import exceptions.PassportExceptionConverter as ServiceHelper
import tasks.executeDeferredTask
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.methods.AuthorizeByCookieRequest
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.internal.usecase.authorize.CookieParams

internal class AuthorizeByCookiePerformer(
    private val authByCookieUseCase: AuthByCookieUseCase,
    private val errorMapper: ServiceHelper
) : Performer<AuthorizeByCookieRequest, AuthorizeResult> {

    override fun perform(request: AuthorizeByCookieRequest): Result<AuthorizeResult> =
        executeDeferredTask({
            // Only the request's properties reach the use case, because the other arguments are
            // constants, and analytics are always tagged AUTH_BY_COOKIE.
            val params = CookieParams(request.properties.value, AnalyticsFromValue.AUTH_BY_COOKIE, null, 0L)
            val parsedResponse = authByCookieUseCase(params)
            // On failure, errorMapper gets a ForbiddenActionException for an invalid cookie rather
            // than the PassportErrorException used for codes, and the exception it builds becomes
            // the failed Result.
            parsedResponse
                .map { (it as AccountInfo).toAccount() }
                .recoverCatching { error ->
                    throw errorMapper.buildErrorAndLog(
                        error,
                        null,
                        null,
                        ForbiddenActionException("The specified cookie is invalid."),
                        PassportIoException(error),
                        null
                    )
                }
        })

}
