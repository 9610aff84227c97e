package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Holds a shared function object that wraps a Bundle in a new GetPersonProfileMethod on each
 * invoke call.
 */
internal class GetPersonProfileMethodRef : (Bundle) -> GetPersonProfileMethod {
    companion object {
        val instance = GetPersonProfileMethodRef()
    }

    override fun invoke(p1: Bundle): GetPersonProfileMethod = GetPersonProfileMethod(p1)
}
