/*
 * Bouncer result asking to open a URL, tagged with a purpose string.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class OpenUrlResult(val url: String, val purpose: String) : UiEventType {
    override fun toString() = "OpenUrl(url=$url, purpose=$purpose)"
}
