package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.sloth.ui.SlothUiData

suspend fun DeleteForeverActivity.runSlothUi() {
    // The state is loaded before the presenter is touched, so the UI updates only once loading
    // finishes.
    val uiState = viewModel.loadUiState(component.slothParams)
    component.deleteForeverSlothUi.holder.presenter.value.updateData(SlothUiData(uiState))
}
