package com.yandex.passport.internal.ui.domik.webam

/** Which accounts the web sign-in pages offer. */
enum class WebAmAuthMode { PORTAL, NEOPHONISH, DOREGISH, NOTHING }
