/*
 * Bouncer action wrapping a FallbackState; toString prints it under the label Fallback.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class FallbackAction(val fallback: FallbackState) : BouncerAction {

    override fun toString(): String = "Fallback(fallback=$fallback)"
}
