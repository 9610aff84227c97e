/*
 * Immutable RouterContract value wrapping login properties; equality compares those properties.
 */
package com.yandex.passport.internal.ui.router

import com.yandex.passport.internal.properties.LoginProperties

internal data class AuthInWebView(
    val loginProperties: LoginProperties
) : RouterContract
