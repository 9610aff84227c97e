/*
 * Bouncer UI state for a challenge screen, holding the account uid and an optional web case.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.BouncerState2 as BouncerUiState

import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.ui.common.web.DeleteWebCase

internal data class ChallengeUiState(
    val webCase: DeleteWebCase?,
    val uid: Uid,
) : BouncerUiState {
    /**
     * Prints as Challenge, not as ChallengeUiState.
     */
    override fun toString() = "Challenge(webCase=$webCase, uid=$uid)"
}
