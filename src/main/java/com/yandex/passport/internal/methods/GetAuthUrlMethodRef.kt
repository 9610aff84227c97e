/*
 * Holds a shared function object that wraps a Bundle in a new GetAuthUrlMethod on each invoke.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class GetAuthUrlMethodRef : (Bundle) -> GetAuthUrlMethod {
    companion object {
        val instance = GetAuthUrlMethodRef()
    }

    override fun invoke(
        p1: Bundle,
    ): GetAuthUrlMethod = GetAuthUrlMethod(p1)
}
