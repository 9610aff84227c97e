/*
 * RouterContract data value holding only login properties, compared by value.
 */
package com.yandex.passport.internal.ui.router

import com.yandex.passport.internal.properties.LoginProperties

internal data class Bouncer(val loginProperties: LoginProperties) : RouterContract
