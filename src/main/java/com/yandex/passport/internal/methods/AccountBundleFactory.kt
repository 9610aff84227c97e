/*
 * Builds a GetAccountMethod by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object AccountBundleFactory : (Bundle) -> GetAccountMethod {
    override fun invoke(bundle: Bundle): GetAccountMethod = GetAccountMethod(bundle)
}
