/*
 * Two theme modes whose toString gives the lowercase name, for example "dark".
 */
package app.locale

import java.util.Locale

enum class ThemeMode {
    LIGHT,
    DARK,
    ;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
