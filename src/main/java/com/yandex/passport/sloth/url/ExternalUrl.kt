/*
 * Carries a URL string and a cancel flag as a UrlCommand value.
 */
package com.yandex.passport.sloth.url

import command.UrlCommand

internal data class ExternalUrl(
    val url: String,
    val cancel: Boolean
) : UrlCommand()
