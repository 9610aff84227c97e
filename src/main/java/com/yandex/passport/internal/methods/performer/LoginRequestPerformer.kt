/*
 * Logs in with user credentials: the request payload is cast to AccountDetails and passed to the
 * loader with the CREDENTIALS analytics source. A success is converted to an account with
 * toAccount, and a failure goes to the error mapper.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.account.AccountLoader
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.methods.AuthorizeByUserCredentialsMethod
import exceptions.PassportExceptionConverter as ServiceHelper
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.entities.AccountDetails
import coroutines.UrlCommand.runSuspendDeferred as runSuspend

internal class LoginRequestPerformer(
    private val loginController: AccountLoader,
    private val errorMapper: ServiceHelper
) : Performer<AuthorizeByUserCredentialsMethod, AuthorizeResult> {
    override fun perform(request: AuthorizeByUserCredentialsMethod): Result<AuthorizeResult> = runSuspend {
        loginController.loginWithDetails(request.request.value as AccountDetails, AnalyticsFromValue.CREDENTIALS)
            .map { (it as AccountInfo).toAccount() }
            .recoverCatching {
                // The default candidate wraps the original throwable itself, not just its message.
                throw errorMapper.wrap(throwable = it, defaultException = PassportErrorException(it))
            }
    }
}
