/*
 * A UrlCommand holding an error string, which may be null.
 */
package com.yandex.passport.sloth.url

import command.UrlCommand

internal data class ShowErrorAndClose(
    val error: String?
) : UrlCommand()
