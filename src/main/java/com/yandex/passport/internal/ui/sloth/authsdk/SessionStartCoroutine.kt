package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.sloth.ui.SlothUiData

internal suspend fun AuthSdkSlothActivity.sessionStart() {
    val params = component.params
    // Suspends until the session is built and started, then passes its action handler to the UI.
    val authSdkPerform = viewModel.initSession(params)
    component.ui.slothUi.presentation.dispatch(SlothUiData(authSdkPerform))
}
