package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * Payload of SetPopupSize: the popup geometry; the page may leave any size out.
 */
@Serializable
data class WebData(
    val mode: String? = null,
    val cornerRadius: Float? = null,
    val horizontalMargins: Float? = null,
    val verticalMargins: Float? = null,
    val height: Float? = null,
    val animate: Boolean = false,
)
