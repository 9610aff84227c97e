/*
 * Wraps a Context so its resources use the locale from PassportProperties2, and also makes that
 * locale the process-wide default; with no preferred locale the context is returned unchanged.
 */
package com.yandex.passport.internal.helper

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import com.yandex.passport.internal.properties.PassportProperties2
import java.util.Locale

class LocaleHelper(val properties: PassportProperties2) {

    fun applyLocale(context: Context): Context {
        val locale = properties.preferredLocale ?: return context
        val configuration = context.resources.configuration
        // the current first locale is read but its value is not used
        getFirstLocale(configuration)
        // After this the configuration's locale list holds only the preferred locale, and that
        // list becomes the LocaleList default.
        configuration.setLocale(locale)
        LocaleList.setDefault(configuration.locales)
        Locale.setDefault(locale)
        return context.createConfigurationContext(configuration)
    }

    private companion object {
        private fun getFirstLocale(configuration: Configuration): Locale {
            val localeList = configuration.locales
            val locales = mutableListOf<Locale>()
            for (i in 0 until localeList.size()) {
                locales += localeList[i]
            }
            // Throws IndexOutOfBoundsException when the configuration has no locales.
            return locales[0]
        }
    }
}
