/*
 * A UiEvent that carries an error code and URL, and toString prints the URL through Url.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.common.url.Url

data class SlothError(
    val code: Int,
    val url: String,
) : UiEvent {
    override fun toString(): String {
        return "Error(code=$code, url=${Url(url)})"
    }
}
