/*
 * Builds a GetCodeByUidMethod by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object TryAutoLoginBundleFactory : (Bundle) -> GetCodeByUidMethod {
    override fun invoke(bundle: Bundle): GetCodeByUidMethod = GetCodeByUidMethod(bundle)
}
