/*
 * Holds a shared function object that wraps a Bundle in a new DeleteAccountMethod on each invoke.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class DeleteAccountMethodRef : (Bundle) -> DeleteAccountMethod {
    companion object {
        val instance = DeleteAccountMethodRef()
    }

    override fun invoke(p1: Bundle): DeleteAccountMethod = DeleteAccountMethod(p1)
}
