package com.yandex.passport.internal.ui.bouncer.model

/**
 * Error screen; throwable is null when no exception caused it.
 */
internal data class ErrorUiState(
    val tag: String,
    val description: String,
    val throwable: Throwable?,
) : BouncerUiState {
    override fun toString() = "Error(tag=$tag, description=$description, throwable=$throwable)"
}
