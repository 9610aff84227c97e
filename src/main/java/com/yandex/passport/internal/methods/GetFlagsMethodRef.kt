package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Holds a shared function object that wraps a Bundle in a new GetFlagsMethod each time.
 */
internal class GetFlagsMethodRef : (Bundle) -> GetFlagsMethod {
    companion object {
        val instance = GetFlagsMethodRef()
    }

    override fun invoke(p1: Bundle): GetFlagsMethod = GetFlagsMethod(p1)
}
