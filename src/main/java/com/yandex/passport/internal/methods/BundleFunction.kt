/*
 * Gives parameterless requests the same (Bundle) -> factory shape as the Ref classes: each named
 * companion instance stores an integer selector, and invoke maps that selector to one fixed
 * request object.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Ignores the bundle and returns one of the parameterless method requests, chosen by [selector].
 */
internal class BundleFunction(private val selector: Int) : (Bundle) -> Any {
    companion object {
        val toAccountResponse = BundleFunction(0)
        val toDebugJson = BundleFunction(1)
        val toAccountList = BundleFunction(2)
        val toUploadDiary = BundleFunction(3)
        val toFlagCredential = BundleFunction(4)
        val toCurrentAccount = BundleFunction(5)
    }

    override fun invoke(p1: Bundle): Any =
        when (selector) {
            0 -> AccountResponse
            1 -> GetDebugJsonMethod
            2 -> GetAccountListMethod
            3 -> UploadDiaryMethod
            4 -> GetFlagCredentialMethod
            else -> GetCurrentAccountMethod
        }
}
