package com.yandex.passport.internal.ui.sloth.almevo

/**
 * Carries a URL to open. Two instances are equal when their URL strings are equal.
 */
internal class OpenUrl(
    val url: String,
) : AlmeVoStateMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        // The URL is kept out of the string form, so printing or logging the object never shows
        // it.
        return "OpenUrl(url=hidden)"
    }
}
