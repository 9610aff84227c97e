/*
 * Supplies fixed client parameters as zero-argument functions. Each instance holds a variant code,
 * and invoke maps that code to the platform, version, theme or default-locale language.
 */
package com.yandex.passport.internal.network

import java.util.Locale

class ClientParamProvider(private val variant: Int) : () -> Any {
    override fun invoke(): Any =
        when (variant) {
            PLATFORM, PLATFORM_FALLBACK -> "android"
            VERSION, VERSION_FALLBACK -> "7.43.4"
            THEME, THEME_FALLBACK -> "light"
            // LANGUAGE, LANGUAGE_FALLBACK and any other variant
            else -> Locale.getDefault().language
        }

    companion object {
        private const val LANGUAGE = 3
        private const val LANGUAGE_FALLBACK = 7
        private const val PLATFORM = 0
        private const val PLATFORM_FALLBACK = 4
        private const val THEME = 2
        private const val THEME_FALLBACK = 6
        private const val VERSION = 1
        private const val VERSION_FALLBACK = 5

        /**
         * These shared instances are the intended entry points. The language is read again on
         * every invoke, so it follows changes to the default locale.
         */
        @JvmField val PLATFORM_PARAM = ClientParamProvider(PLATFORM)
        @JvmField val VERSION_PARAM = ClientParamProvider(VERSION)
        @JvmField val THEME_PARAM = ClientParamProvider(THEME)
        @JvmField val LANGUAGE_PARAM = ClientParamProvider(LANGUAGE)
        @JvmField val PLATFORM_FALLBACK_PARAM = ClientParamProvider(PLATFORM_FALLBACK)
        @JvmField val VERSION_FALLBACK_PARAM = ClientParamProvider(VERSION_FALLBACK)
        @JvmField val THEME_FALLBACK_PARAM = ClientParamProvider(THEME_FALLBACK)
        @JvmField val LANGUAGE_FALLBACK_PARAM = ClientParamProvider(LANGUAGE_FALLBACK)
    }
}
