/*
 * Effect that asks to open SSO authentication at a URL; equality and hashing depend only on that
 * URL, and toString passes the URL through Url.format instead of printing it raw.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.url.Url

/**
 * Open sso authentication in [authUrl]
 */
internal class SamlSsoAuth(
    val authUrl: String,
) : SlothEffect {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SamlSsoAuth) return false

        if (authUrl != other.authUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return authUrl.hashCode()
    }

    override fun toString(): String {
        return "SamlSsoAuth(authUrl=${Url.format(authUrl)})"
    }
}
