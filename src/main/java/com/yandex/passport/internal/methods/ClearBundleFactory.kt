/*
 * Turns a Bundle into a GetLocationIdMethod by passing it to that constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object ClearBundleFactory : (Bundle) -> GetLocationIdMethod {
    override fun invoke(bundle: Bundle): GetLocationIdMethod = GetLocationIdMethod(bundle)
}
