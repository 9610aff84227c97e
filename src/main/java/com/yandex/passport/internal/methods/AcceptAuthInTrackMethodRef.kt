/*
 * Holds a shared function object that turns a Bundle into an AcceptAuthInTrackMethod, fitting
 * anywhere a (Bundle) -> request factory is expected.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class AcceptAuthInTrackMethodRef : (Bundle) -> AcceptAuthInTrackMethod {
    companion object {
        val instance = AcceptAuthInTrackMethodRef()
    }

    override fun invoke(
        p1: Bundle,
    ): AcceptAuthInTrackMethod = AcceptAuthInTrackMethod(p1)
}
