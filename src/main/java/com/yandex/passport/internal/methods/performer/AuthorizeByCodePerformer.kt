/*
 * Signs a user in with an authorization code and returns the resulting account. perform packs the
 * request's login properties and code response into CodeParams, calls the master-token use case
 * inside executeDeferredTask, and maps a successful AccountInfo to its account. If the use case
 * fails, the exception that errorMapper.buildErrorAndLog builds from the cause replaces the error.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.credentials.NoCredentials
import com.yandex.passport.internal.credentials.ProvidedCredentials
import exceptions.PassportExceptionConverter as ServiceHelper
import tasks.executeDeferredTask
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.methods.AuthorizeByCodeRequest
import com.yandex.passport.internal.usecase.authorize.CodeParams
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByCodeUseCase

internal class AuthorizeByCodePerformer(
    private val authorizeByCodeUseCase: GetMasterTokenByCodeUseCase,
    private val errorMapper: ServiceHelper
) : Performer<AuthorizeByCodeRequest, AuthorizeResult> {

    override fun perform(request: AuthorizeByCodeRequest): Result<AuthorizeResult> =
        executeDeferredTask({
            // Only a code response that is a Credentials3 is wrapped in ProvidedCredentials; any
            // other value, null included, becomes NoCredentials.
            val params =
                CodeParams(request.loginProperties.value, null, (request.codeResponse.value as? Credentials3)?.let(::ProvidedCredentials) ?: NoCredentials, AnalyticsFromValue.AUTH_BY_CODE, 0)
            val parsedResponse = authorizeByCodeUseCase(params)
            // Throwing inside recoverCatching turns the mapped exception into a failed Result
            // instead of letting it escape, while an exception from the AccountInfo cast is not
            // caught here, because map rethrows it.
            parsedResponse
                .map { (it as AccountInfo).toAccount() }
                .recoverCatching { error ->
                    throw errorMapper.buildErrorAndLog(
                        error,
                        null,
                        null,
                        PassportErrorException("The specified code is invalid."),
                        PassportIoException(error),
                        null
                    )
                }
        })

}
