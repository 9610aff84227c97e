package com.yandex.passport.api

/** How the account list is shown: as a bottom sheet or full screen. */
enum class ShowMode { BOTTOM_SHEET, FULLSCREEN }
