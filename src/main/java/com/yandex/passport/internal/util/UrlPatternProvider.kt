/*
 * Lazily builds one regex per UrlHosts host key, matching that host or any subdomain, plus a fixed
 * legal-page URL pattern.
 */
package com.yandex.passport.internal.util

import java.util.regex.Pattern

internal class UrlPatternProvider {

    val hostPatterns by lazy {
        UrlHosts.hostMap.map { (k, v) ->
            Pattern.compile("(.*\\.)?" + String.format(k.replace(".", "\\."), ".*")) to v
        }.toMap()
    }

    companion object {
        val legalPattern: Pattern by lazy {
            Pattern.compile("^https://yandex\\.(ru|com|com\\.tr|by|kz|ua)/legal/.*")
        }
    }
}
