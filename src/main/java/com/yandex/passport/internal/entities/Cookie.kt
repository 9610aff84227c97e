package com.yandex.passport.internal.entities

import android.os.Parcelable
import com.yandex.passport.internal.Environment
import kotlinx.parcelize.Parcelize

/**
 * The session cookies a web sign-in ended with: the environment, the url the page returned to and
 * the cookie header, which the SDK exchanges for a master token.
 */
@Parcelize
data class Cookie(
    val environment: Environment,
    val returnUrl: String,
    val cookies: String?,
) : Parcelable
