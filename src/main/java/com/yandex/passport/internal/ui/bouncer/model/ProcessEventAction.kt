/*
 * Bouncer action wrapping a BouncerPhase event, which toString prints under the label
 * ProcessEvent.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class ProcessEventAction(val event: BouncerPhase) : BouncerAction {

    override fun toString(): String = "ProcessEvent(event=$event)"
}
