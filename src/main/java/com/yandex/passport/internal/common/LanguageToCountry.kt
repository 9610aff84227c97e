package com.yandex.passport.internal.common

import java.util.Locale

/**
 * Maps a locale's language (ISO 639-1) to a country domain; unknown languages map to "ru".
 */
object LanguageToCountry {

    /**
     * Marked JvmStatic so Java callers can use LanguageToCountry.getCountryCode directly instead
     * of going through INSTANCE.
     */
    @JvmStatic
    fun getCountryCode(locale: Locale): String {
        // Only the language part of the locale is read, so the region is ignored: for example,
        // "uk" with any region maps to "ua". "tr" maps to the two-part "com.tr".
        return when (locale.language) {
            "be" -> "by"
            "et" -> "ee"
            "fi" -> "fi"
            "hy" -> "ru"
            "ka" -> "ru"
            "kk" -> "kz"
            "lt" -> "lt"
            "lv" -> "lv"
            "pl" -> "pl"
            "ru" -> "ru"
            "tr" -> "com.tr"
            "uk" -> "ua"
            else -> "ru"
        }
    }
}
