package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Holds a shared function object that wraps a Bundle in a new GetDeviceCodeMethod on each invoke.
 */
internal class GetDeviceCodeMethodRef : (Bundle) -> GetDeviceCodeMethod {
    companion object {
        val instance = GetDeviceCodeMethodRef()
    }

    override fun invoke(p1: Bundle): GetDeviceCodeMethod = GetDeviceCodeMethod(p1)
}
