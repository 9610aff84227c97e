package com.yandex.passport.internal.ui.util

import com.yandex.passport.api.PassportTheme
import java.util.Locale

/** The sign-in screens' theme as the web pages take it in their "theme" query parameter. */
object ThemeUtils {

    fun toQueryValue(theme: PassportTheme): String = theme.name.lowercase(Locale.ROOT)
}
