package com.yandex.passport.sloth.data

import com.yandex.passport.common.account.AccountEnvironment

/**
 * The cookies a web page finished with: the environment the page came from, the url it returned
 * to and the cookie header.
 */
data class SlothCookie(
    val environment: AccountEnvironment,
    val returnUrl: String,
    val cookies: String?
)
