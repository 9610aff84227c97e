// Stand-in for the device's WebAuthN / FIDO client (a Play Services device service the build
// can't reach): it answers that WebAuthN is not available, which the availability performer hands
// to the page as "webAuthNAvailable": false; sign-in and registration fail for the same reason.
package com.yandex.passport.internal.sloth.webauthn

import android.content.Context
import com.yandex.passport.sloth.command.data.WebAuthNAuthData
import com.yandex.passport.sloth.command.data.WebAuthNRegisterData

class WebAuthN(private val context: Context) {

    suspend fun checkAvailability(): Result<Boolean> = Result.success(false)

    suspend fun signIn(data: WebAuthNAuthData): Result<WebAuthNResponse> =
        Result.failure(UnsupportedOperationException("WebAuthN is not available"))

    suspend fun register(data: WebAuthNRegisterData): Result<WebAuthNResponse> =
        Result.failure(UnsupportedOperationException("WebAuthN is not available"))
}
