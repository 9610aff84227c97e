/*
 * Builds a ValueMethod by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object ValueBundleFactory : (Bundle) -> ValueMethod {
    override fun invoke(bundle: Bundle): ValueMethod = ValueMethod(bundle)
}
