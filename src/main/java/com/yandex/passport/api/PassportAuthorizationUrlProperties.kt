package com.yandex.passport.api

/**
 * What an authorization URL is asked for: the account [uid] (the number of the current account),
 * the page to return to and the top-level domain of the service.
 */
class PassportAuthorizationUrlProperties(
    val uid: Long?,
    val returnUrl: String,
    val tld: String,
    val analyticsParams: Map<String, String>,
) {
    class Builder {
        var uid: Long? = null
        var returnUrl: String? = null
        var tld: String? = null
        var analyticsParams: Map<String, String> = emptyMap()

        fun build(): PassportAuthorizationUrlProperties = PassportAuthorizationUrlProperties(
            uid,
            checkNotNull(returnUrl) { "returnUrl is required" },
            checkNotNull(tld) { "tld is required" },
            analyticsParams,
        )
    }
}
