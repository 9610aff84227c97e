/*
 * Bouncer UI state for an error screen with a tag, a description and an optional throwable,
 * printed as Error.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.BouncerState2 as BouncerUiState

internal data class ErrorUiState(
    val tag: String,
    val description: String,
    val throwable: Throwable?,
) : BouncerUiState {
    override fun toString() = "Error(tag=$tag, description=$description, throwable=$throwable)"
}
