/*
 * Holds a shared function object that turns a Bundle into an AcceptDeviceAuthorizationMethod,
 * fitting anywhere a (Bundle) -> request factory is expected.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class AcceptDeviceAuthorizationMethodRef : (Bundle) -> AcceptDeviceAuthorizationMethod {
    companion object {
        val instance = AcceptDeviceAuthorizationMethodRef()
    }

    override fun invoke(p1: Bundle): AcceptDeviceAuthorizationMethod =
        AcceptDeviceAuthorizationMethod(p1)
}
