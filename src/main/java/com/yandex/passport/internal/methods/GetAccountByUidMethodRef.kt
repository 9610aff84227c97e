/*
 * Holds a shared factory for GetAccountByUidMethod that parses just the uid from the Bundle via
 * ParamFunctions.uid and passes it on, rather than the whole Bundle.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class GetAccountByUidMethodRef : (Bundle) -> GetAccountByUidMethod {
    companion object {
        val instance = GetAccountByUidMethodRef()
    }

    override fun invoke(p1: Bundle): GetAccountByUidMethod =
        GetAccountByUidMethod(ParamFunctions.uid.parse(p1))
}
