package com.yandex.passport.sloth.data

import com.yandex.passport.api.PassportTheme

/** The theme a web screen is shown in (the SDK's theme: light, dark, or the system's). */
typealias SlothData = PassportTheme
