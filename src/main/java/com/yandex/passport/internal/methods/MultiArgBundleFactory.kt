package com.yandex.passport.internal.methods

import android.os.Bundle

internal object MultiArgBundleFactory : (Bundle) -> GetTokenMethod {
    /**
     * Three separate entries are read, each with its own parameter holder.
     */
    override fun invoke(bundle: Bundle): GetTokenMethod = GetTokenMethod(
        uid = MethodParams.uid.read(bundle),
        credentials = CredentialParams.credentials.read(bundle),
        auth = CredentialParams.paymentAuth.read(bundle)
    )
}
