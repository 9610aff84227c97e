/*
 * Builds a LinkAuthRequest from three Bundle values: the environment, plus the email and password,
 * each read as a string.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object ComplexBundleFactory : (Bundle) -> LinkAuthRequest {
    override fun invoke(bundle: Bundle): LinkAuthRequest = LinkAuthRequest(
        environment = MethodParams.environment.read(bundle),
        email = ParamKey.email.readString(bundle),
        password = ParamKey.password.readString(bundle)
    )
}
