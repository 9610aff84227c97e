package com.yandex.passport.sloth.ui.string

import androidx.annotation.StringRes

/**
 * Gives the string resource for a sloth text, the text named by its number (see [SlothString]).
 */
interface SlothStringProvider {
    @StringRes
    fun getErrorText(string: Int): Int
}
