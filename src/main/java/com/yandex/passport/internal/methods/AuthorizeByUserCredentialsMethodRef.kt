/*
 * Holds a shared function object that turns a Bundle into an AuthorizeByUserCredentialsMethod,
 * fitting anywhere a (Bundle) -> request factory is expected.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class AuthorizeByUserCredentialsMethodRef : (Bundle) -> AuthorizeByUserCredentialsMethod {
    companion object {
        val instance = AuthorizeByUserCredentialsMethodRef()
    }

    override fun invoke(p1: Bundle): AuthorizeByUserCredentialsMethod =
        AuthorizeByUserCredentialsMethod(p1)
}
