/*
 * Bouncer result wrapping a throwable, and its string form names it Exception.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ExceptionResult(
    val throwable: Throwable,
) : UiEventType {
    override fun toString() = "Exception(throwable=$throwable)"
}
