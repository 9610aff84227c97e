package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.account.AccountLoader
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.methods.AuthorizeByUserCredentialsMethod
import exceptions.PassportExceptionConverter as ServiceHelper
import suspending.runSuspend

internal class LoginRequestPerformer(
    private val loginController: AccountLoader,
    private val errorMapper: ServiceHelper
) : Performer<AuthorizeByUserCredentialsMethod, AccountInfo> {
    override fun perform(request: AuthorizeByUserCredentialsMethod): Result<AccountInfo> = runSuspend {
        loginController.loginWithDetails(request.request.value, AnalyticsFromValue.CREDENTIALS)
            .map { it.toAccountInfo() }
            .recoverCatching {
                throw errorMapper.wrap(throwable = it, defaultException = PassportErrorException(it))
            }
    }
}
