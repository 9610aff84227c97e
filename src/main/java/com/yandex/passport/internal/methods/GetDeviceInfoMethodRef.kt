package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Holds a shared function object that wraps a Bundle in a new GetDeviceInfoMethod on each invoke.
 */
internal class GetDeviceInfoMethodRef : (Bundle) -> GetDeviceInfoMethod {
    companion object {
        val instance = GetDeviceInfoMethodRef()
    }

    override fun invoke(p1: Bundle): GetDeviceInfoMethod = GetDeviceInfoMethod(p1)
}
