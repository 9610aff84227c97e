/*
 * Yields the platform's shared CookieManager instance on each call.
 */
package com.yandex.passport.sloth

import android.webkit.CookieManager

object CookieManagerProvider : () -> CookieManager? {
    override fun invoke(): CookieManager? = CookieManager.getInstance()
}
