/*
 * Builds a DropAllTokensByUidMethod from a Bundle, and that class reads the uid itself.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object DropAllTokensByUidFactory : (Bundle) -> DropAllTokensByUidMethod {
    override fun invoke(bundle: Bundle): DropAllTokensByUidMethod = DropAllTokensByUidMethod(bundle)
}
