package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Holds a shared function object that wraps a Bundle in a new UpdatePersonProfileMethod on each
 * invoke call.
 */
internal class UpdatePersonProfileMethodRef : (Bundle) -> UpdatePersonProfileMethod {
    companion object {
        val instance = UpdatePersonProfileMethodRef()
    }

    override fun invoke(p1: Bundle): UpdatePersonProfileMethod = UpdatePersonProfileMethod(p1)
}
