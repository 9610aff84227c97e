package com.yandex.passport.sloth.ui.dependencies

/** The sloth screens' look (background, icon, colours, size) under the name their builders use. */
typealias SlothUiSettings = SlothDependencies2

/** The listener of the screens' wishes (back, cancel) under the name the engine's services use. */
typealias SlothUiConfig = ProgressListener
