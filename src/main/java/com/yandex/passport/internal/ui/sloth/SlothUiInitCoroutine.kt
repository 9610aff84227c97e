package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.ui.SlothUiData

/**
 * Starts the session from the component params and passes the initial state to the lazily built
 * UI, which is created on first access.
 */
internal suspend fun initUi(activity: StandaloneSlothActivity): Unit = with(activity) {
    val params = component.params
    val uiState = viewModel.initSession(
        params = params
    )
    component.ui.slabProvider.uiLazy.value.handle(SlothUiData(uiState))
}
