/*
 * Wraps a redirect target as a UrlCommand and overrides toString so that it prints the URL through
 * Url.toDisplayString.
 */
package com.yandex.passport.sloth.url

import command.UrlCommand
import com.yandex.passport.common.url.Url

internal data class RedirectUrlCommand(
    val url: String
) : UrlCommand() {

    override fun toString(): String {
        return "RedirectUrlCommand(url=${Url.toDisplayString(url)})"
    }
}
