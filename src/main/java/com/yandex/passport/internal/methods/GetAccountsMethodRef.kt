/*
 * Holds a shared function object that wraps a Bundle in a new GetAccountsMethod on each invoke.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class GetAccountsMethodRef : (Bundle) -> GetAccountsMethod {
    companion object {
        val instance = GetAccountsMethodRef()
    }

    override fun invoke(p1: Bundle): GetAccountsMethod = GetAccountsMethod(p1)
}
