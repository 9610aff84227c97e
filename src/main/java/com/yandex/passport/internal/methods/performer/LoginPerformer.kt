/*
 * Logs in by environment and login through the account loader with the default analytics source,
 * then converts the AccountInfo with toAccount. The standard runCatching turns any exception into
 * a failed Result without remapping it.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.AccountLoader
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.methods.LoginRequest

internal class LoginPerformer(
    private val loginController: AccountLoader
) : Performer<LoginRequest, AuthorizeResult> {

    override fun perform(request: LoginRequest): Result<AuthorizeResult> = runCatching {
        loginController
            .login(request.environment.value, request.login.value, AnalyticsFromValue.DEFAULT)
            .let { (it as AccountInfo).toAccount() }
    }
}
