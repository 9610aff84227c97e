package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.AccountLoader
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.methods.LoginRequest

internal class LoginPerformer(
    private val loginController: AccountLoader
) : Performer<LoginRequest, AccountInfo> {

    override fun perform(request: LoginRequest): Result<AccountInfo> = runCatching {
        loginController
            .login(request.environment.value, request.login.value, AnalyticsFromValue.DEFAULT)
            .toAccountInfo()
    }
}
