/*
 * Groups a registration track, a phone number and an action callback as one input, and toString
 * prints all three, the phone included, under the label Params.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.ui.domik.RegistrationTrack
import actions.ActionCallback

internal data class RegPhoneParams(
    val regTrack: RegistrationTrack,
    val phone: String,
    val callback: ActionCallback,
) {
    override fun toString(): String {
        return "Params(" +
                "regTrack=$regTrack" +
                ", phone=$phone" +
                ", callback=$callback" +
                ")"
    }
}
