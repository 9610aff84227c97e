/*
 * Holds a shared function object that wraps a Bundle in a new DeletableAccountData on each invoke.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class DeletableAccountDataRef : (Bundle) -> DeletableAccountData {
    companion object {
        val instance = DeletableAccountDataRef()
    }

    override fun invoke(p1: Bundle): DeletableAccountData = DeletableAccountData(p1)
}
