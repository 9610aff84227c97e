/*
 * Invoked with a Throwable, it cancels the owning WebAuthnRequest. Variant 0, 1 and any other
 * value all make the same cancel call.
 */
package com.yandex.passport.internal.sloth.webauthn

import request.WebAuthnRequest

internal class WebAuthnCancellationHandler(
    private val owner: WebAuthnRequest,
    private val variant: Int,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        when (variant) {
            0 -> owner.cancel()
            1 -> owner.cancel()
            else -> owner.cancel()
        }
    }
}
