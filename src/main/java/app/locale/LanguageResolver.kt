package app.locale

import android.content.Context

class LanguageResolver(
    val context: Context,
) {
    fun currentLanguage(): String {
        // locales[0] is the user's first preferred locale; its string form looks like "en_US", so
        // the prefix check also matches regional variants.
        val lowerCase = this.context.resources.configuration.locales[0].toString()
        // Every locale other than English falls back to Russian.
        return if (lowerCase.startsWith("en", false)) "en" else "ru"
    }
}
