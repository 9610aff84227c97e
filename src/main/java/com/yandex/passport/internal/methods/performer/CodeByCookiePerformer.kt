/*
 * Requests a code from the backend for the cookie in the request, sending the cookie together with
 * its own environment, and passes any failure through the exception converter.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.GetCodeByCookieMethod
import com.yandex.passport.internal.network.backend.requests.AccountBackendRequest
import com.yandex.passport.internal.network.backend.requests.EnvironmentCookieParams
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter as ServiceHelper

internal class CodeByCookiePerformer(
    private val getCodeByCookieRequest: AccountBackendRequest,
    private val exceptionMapper: ServiceHelper,
) : Performer<GetCodeByCookieMethod, Any?> {

    override fun perform(request: GetCodeByCookieMethod): Result<Any?> {
        return UrlCommand.runSuspendDeferred {
            // The environment is read from the cookie itself, so the request needs no separate
            // environment argument.
            getCodeByCookieRequest(EnvironmentCookieParams(request.cookieArgument.value.environment, request.cookieArgument.value))
        }.recoverCatching {
            throw exceptionMapper.wrapTrackException(it)
        }
    }
}
