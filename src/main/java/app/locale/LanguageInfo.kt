package app.locale

import java.util.Locale

/** The language the app's texts are in (the device's): dates are written the Russian way for "ru". */
class LanguageInfo {
    fun isRussian(): Boolean = Locale.getDefault().language == "ru"
}
