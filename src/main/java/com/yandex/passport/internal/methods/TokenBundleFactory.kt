/*
 * Builds a GetUidByNormalizedLoginMethod by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object TokenBundleFactory : (Bundle) -> GetUidByNormalizedLoginMethod {
    override fun invoke(bundle: Bundle): GetUidByNormalizedLoginMethod = GetUidByNormalizedLoginMethod(bundle)
}
