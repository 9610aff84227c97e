package com.yandex.passport.sloth.ui.string

/**
 * The texts the sloth screens ask their string provider for. Callers pass a text by its number,
 * which is its position here counted from 1.
 */
enum class SlothString {
    ERROR_DEFAULT,
    ERROR_404,
    ERROR_CONNECTION_LOST,
    WEB_VIEW_BACK,
    DIALOG_TEXT,
    DIALOG_BUTTON,
    DEBUG_INFORMATION,
    TRY_AGAIN,
}
