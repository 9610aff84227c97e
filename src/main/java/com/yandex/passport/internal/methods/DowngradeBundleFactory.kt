/*
 * Builds a DowngradeAccountWithTokenMethod by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object DowngradeBundleFactory : (Bundle) -> DowngradeAccountWithTokenMethod {
    override fun invoke(bundle: Bundle): DowngradeAccountWithTokenMethod = DowngradeAccountWithTokenMethod(bundle)
}
