/*
 * Bouncer action carrying a tag, a description and an optional throwable, which may be null.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class ErrorAction(val tag: String, val description: String, val th: Throwable?) : BouncerAction {

    override fun toString(): String = "Error(tag=$tag, description=$description, th=$th)"
}
