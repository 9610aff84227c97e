/*
 * Bouncer state with a close-button flag and a WaitConnectionInteractor; toString prints source
 * under the label interactor.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class WaitConnectionState(val hideCLoseButton: Boolean, val source: WaitConnectionInteractor) : BouncerState2 {

    override fun toString(): String = "WaitConnection(hideCLoseButton=$hideCLoseButton, interactor=$source)"
}
