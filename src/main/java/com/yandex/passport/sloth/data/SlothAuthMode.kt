package com.yandex.passport.sloth.data

/** Which accounts the web sign-in pages offer (the SDK's WebAmAuthMode, as the engine sees it). */
enum class SlothAuthMode { Portal, Neophonish, Doregish, Nothing }
