/*
 * Hands the whole Bundle to AuthorizeByCookieRequest, which reads its own fields from it.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object CredentialBundleFactory : (Bundle) -> AuthorizeByCookieRequest {
    override fun invoke(bundle: Bundle): AuthorizeByCookieRequest =
        AuthorizeByCookieRequest(bundle)
}
