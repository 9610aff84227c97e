package com.yandex.passport.internal.usecase

import com.yandex.passport.common.url.Url

/**
 * Result variant holding the url that is needed.
 */
internal data class NeededUrl(val url: String) : UrlRequirement {
    override fun toString(): String {
        // The url is run through Url.format before it appears in the string, so it is never
        // printed as stored.
        return "Needed(url=${Url.format(url)})"
    }
}
