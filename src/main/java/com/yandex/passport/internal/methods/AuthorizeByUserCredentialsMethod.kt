/*
 * Wraps the account details read from a Bundle as the only step of a request scoped to
 * PassportAccountTarget.ACCOUNT, not the default scope.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class AuthorizeByUserCredentialsMethod(bundle: Bundle) :
    MethodRequest(ApiMethodName.AuthorizeByUserCredentials) {

    val request = ValueArgument(
        AccountDetailsHolder.accountDetails,
        AccountDetailsHolder.accountDetails.read(bundle)
    )

    override val steps = listOf(
        request
    )

    override val scope = PassportAccountTarget.ACCOUNT
}
