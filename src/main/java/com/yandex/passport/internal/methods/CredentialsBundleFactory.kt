/*
 * Hands the whole Bundle to AuthorizeByCodeRequest to build that request.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object CredentialsBundleFactory : (Bundle) -> AuthorizeByCodeRequest {
    override fun invoke(bundle: Bundle): AuthorizeByCodeRequest = AuthorizeByCodeRequest(bundle)
}
