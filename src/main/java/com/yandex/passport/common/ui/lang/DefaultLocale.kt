/*
 * Builds Locale objects from a language and optional country, always with an empty variant.
 */
package com.yandex.passport.common.ui.lang

import java.util.Locale

object DefaultLocale {

    val defaultFlags = 0

    init {
        createLocale("en", "US")
    }

    fun createLocale(
        language: String,
        country: String = ""
    ): Locale {
        return Locale(language, country, "")
    }

}
