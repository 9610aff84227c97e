/*
 * Reads a uid from the Bundle and builds a SetCurrentAccountMethod from that value alone.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object UidBundleFactory : (Bundle) -> SetCurrentAccountMethod {
    override fun invoke(bundle: Bundle): SetCurrentAccountMethod = SetCurrentAccountMethod(
        MethodParams.uid.read(bundle)
    )
}
