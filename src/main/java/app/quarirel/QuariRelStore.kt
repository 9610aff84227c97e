package app.quarirel

import app.locale.LanguageResolver

/**
 * Which of a person's two names and positions the tray shows: the alternate (Russian) ones when the
 * app's language is Russian, else the English ones.
 */
class QuariRelStore(private val languageResolver: LanguageResolver) {
    fun useAlternate(): Boolean = languageResolver.currentLanguage() == "ru"
}
