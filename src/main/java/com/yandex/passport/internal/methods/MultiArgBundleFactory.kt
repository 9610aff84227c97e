/*
 * Builds a GetTokenMethod from a uid, client credentials and payment auth, all read from a Bundle.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.response.PaymentAuth

internal object MultiArgBundleFactory : (Bundle) -> GetTokenMethod {
    /**
     * Nullable casts let a null read pass through, while a value of another type throws
     * ClassCastException.
     */
    override fun invoke(bundle: Bundle): GetTokenMethod = GetTokenMethod(
        MethodParams.uid.read(bundle),
        CredentialParams.credentials.read(bundle) as ClientCredentials?,
        CredentialParams.paymentAuth.read(bundle) as PaymentAuth?
    )
}
