/*
 * Load failure with a numeric code and URL; toString passes the URL through Url.toLogString.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.common.url.Url

data class OtherError(
    val code: Int,
    val url: String,
) : LoadError2() {

    override fun toString() =
        "Other(code=$code, url=${Url.toLogString(url)})"
}
