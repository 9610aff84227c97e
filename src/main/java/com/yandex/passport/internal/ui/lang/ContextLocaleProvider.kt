/*
 * Supplies the UI language and default locale. A preferred locale from localeHelper.properties
 * wins in both cases. Otherwise, the current language comes from the first system locale, and the
 * default locale from the passport_ui_language string resource. Both are built by
 * DefaultLocale.createLocale.
 */
package com.yandex.passport.internal.ui.lang

import android.content.Context
import com.yandex.passport.R
import com.yandex.passport.common.ui.lang.DefaultLocale
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.helper.LocaleHelper
import java.util.Locale

internal class ContextLocaleProvider(
    val context: Context,
    val localeHelper: LocaleHelper,
) : LanguageProvider {

    override val lang: String get() = resolveLocale().language

    /**
     * Unlike lang, this never looks at the system configuration, so it can differ from
     * resolveLocale().
     */
    override val defaultLocale: Locale get() = resolveDefaultLocale()

    fun resolveLocale(): Locale {
        // A locale set in the properties takes precedence over the system one
        localeHelper.properties.preferredLocale?.let { return it }

        // Any failure reading the first configured locale, such as an empty locale list, becomes
        // null, so the string resource is used instead.
        val systemLocale = runCatching { context.resources.configuration.locales[0] }.getOrNull()
        val language = systemLocale?.toLanguageTag()
            ?: context.getString(R.string.passport_ui_language)

        return DefaultLocale.createLocale(language)
    }

    fun resolveDefaultLocale(): Locale {
        localeHelper.properties.preferredLocale?.let { return it }
        return DefaultLocale.createLocale(context.getString(R.string.passport_ui_language))
    }
}
