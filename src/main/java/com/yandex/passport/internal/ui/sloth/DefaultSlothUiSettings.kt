package com.yandex.passport.internal.ui.sloth

/** The SDK's default look of the sloth screens (SlothDependencies(kind)) under its builders' name. */
typealias DefaultSlothUiSettings = SlothDependencies
