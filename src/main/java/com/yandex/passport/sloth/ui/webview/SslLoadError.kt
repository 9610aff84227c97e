/*
 * Load failure caused by SSL, wrapping the platform SslError.
 */
package com.yandex.passport.sloth.ui.webview

import android.net.http.SslError

data class SslLoadError(
    val error: SslError,
) : LoadError2() {

    override fun toString() =
        "Ssl(error=$error)"
}
