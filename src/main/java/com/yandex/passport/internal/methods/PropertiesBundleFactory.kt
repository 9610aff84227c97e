/*
 * Reads the authorization URL properties from a Bundle and builds a GetAuthorizationUrlMethod from
 * them.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object PropertiesBundleFactory : (Bundle) -> GetAuthorizationUrlMethod {
    override fun invoke(bundle: Bundle): GetAuthorizationUrlMethod =
        GetAuthorizationUrlMethod(MethodParams.authUrlProperties.read(bundle))
}
