/*
 * Looks up a stored auth cookie by uid through the DAO inside a suspend runner, builds an
 * AccountList from the uid and cookies, and turns any failure into a Passport exception.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDao
import com.yandex.passport.internal.entities.AccountList
import com.yandex.passport.internal.methods.GetAuthCookieMethod
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter as ServiceHelper

internal class AuthCookiePerformer(
    private val authCookieDaoWrapper: AuthCookieDao,
    private val exceptionMapper: ServiceHelper,
) : Performer<GetAuthCookieMethod, Any?> {

    override fun perform(request: GetAuthCookieMethod): Result<Any?> {
        return UrlCommand.runSuspend {
            authCookieDaoWrapper.getCookie(request.uidArgument.value)
        }.mapCatching { result ->
            AccountList(result.uid, result.cookies)
        }.recoverCatching {
            // A missing cookie surfaces as a NullPointerException
            if (it is NullPointerException) {
                // Throwing inside recoverCatching keeps the Result failed, now holding this
                // readable message with the uid's inner value instead of the raw exception.
                throw PassportErrorException("Cookie for uid ${request.uidArgument.value.value} not found.")
            }
            // Every other failure goes through the converter, including one thrown by the mapping
            // step.
            throw exceptionMapper.wrapTrackException(it)
        }
    }
}
