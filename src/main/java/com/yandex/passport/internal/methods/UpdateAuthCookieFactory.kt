/*
 * Builds an UpdateAuthCookieMethod by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object UpdateAuthCookieFactory : (Bundle) -> UpdateAuthCookieMethod {
    override fun invoke(bundle: Bundle): UpdateAuthCookieMethod = UpdateAuthCookieMethod(bundle)
}
