/*
 * Holds a shared function object that turns a Bundle into a
 * SetAutoLoginFromCredentialManagerDisabledMethod, matching the (Bundle) -> request factory shape
 * used by the other Ref classes.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class SetAutoLoginFromCredentialManagerDisabledMethodRef : (Bundle) -> SetAutoLoginFromCredentialManagerDisabledMethod {
    companion object {
        val instance = SetAutoLoginFromCredentialManagerDisabledMethodRef()
    }

    override fun invoke(p1: Bundle): SetAutoLoginFromCredentialManagerDisabledMethod =
        SetAutoLoginFromCredentialManagerDisabledMethod(p1)
}
