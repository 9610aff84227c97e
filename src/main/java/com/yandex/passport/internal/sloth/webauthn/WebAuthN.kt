// Stand-in for the device's WebAuthN / FIDO client (a Play Services device service the build
// can't reach): it answers that WebAuthN is not available, which the availability performer hands
// to the page as "webAuthNAvailable": false.
package com.yandex.passport.internal.sloth.webauthn

import android.content.Context

class WebAuthN(private val context: Context) {

    suspend fun checkAvailability(): Result<Boolean> = Result.success(false)
}
