/*
 * Carries a URL together with a purpose string. Both fields take part in equality and hashing.
 */
package com.yandex.passport.internal.ui.sloth.almevo

internal class OpenUrlWithPurpose(
    val url: String,
    val purpose: String,
) : AlmeVoStateMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenUrlWithPurpose) return false

        if (url != other.url) return false
        if (purpose != other.purpose) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // With the multiplier 31, swapping the url and purpose values usually changes the hash.
        result = 31 * result + purpose.hashCode()
        return result
    }

    override fun toString(): String {
        // The URL is hidden, but the purpose is printed as is.
        return "OpenUrl(url=hidden, purpose=$purpose)"
    }
}
