package app.quarirel

import android.content.Context

/**
 * Which of a person's two names and positions the screens show: the alternate (English) pair when
 * the app runs in a language other than Russian. KoinModules hands out a new one per lookup.
 */
class QuariRelStorage(private val context: Context) {
    fun useAlternate(): Boolean = context.resources.configuration.locales[0].language != "ru"
}
