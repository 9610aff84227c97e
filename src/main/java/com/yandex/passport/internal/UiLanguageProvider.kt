/*
 * Supplies the UI language from the preferred locale in LocaleHelper and falls back to a string
 * resource when none is set.
 */
package com.yandex.passport.internal

import android.content.Context
import com.yandex.passport.R
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.helper.LocaleHelper
import java.util.Locale

class UiLanguageProvider internal constructor(
    private val applicationContext: Context,
    private val localeHelper: LocaleHelper
) : LanguageProvider {
    /**
     * Built once on first access, so a later change of preferred locale alters lang but not
     * defaultLocale.
     */
    val uiLocale: Locale by lazy { Locale(language) }

    val language get() = localeHelper.properties.preferredLocale?.language
        ?: applicationContext.getString(R.string.passport_ui_language)

    override val lang: String get() = language

    override val defaultLocale: Locale get() = uiLocale
}
