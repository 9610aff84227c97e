/*
 * Immutable UI state for the skin, holding only isInPipMode, false by default.
 */
package com.yandex.cloud.video.player.ui.model

internal data class SkinUiState(
    val isInPipMode: Boolean = false
)
