/*
 * Bouncer result for an error, with an optional tag and a description.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ErrorResult(
    val tag: String?,
    val description: String,
) : UiEventType {
    override fun toString() = "Error(tag=$tag, description=$description)"
}
