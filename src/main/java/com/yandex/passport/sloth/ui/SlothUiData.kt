/*
 * Wraps the current UiState as the interactor field of UI data.
 */
package com.yandex.passport.sloth.ui

data class SlothUiData(
    val interactor: UiState
)
