package com.yandex.passport.common.ui.lang

import java.util.Locale

/** The language the SDK's screens and requests use. */
interface LanguageProvider {
    val lang: String
    val defaultLocale: Locale
}
