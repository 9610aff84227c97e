/*
 * Bouncer action asking for a challenge on the given uid, possibly as a repeat check.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.account.Uid

internal data class ChallengeRequired(
    val bouncerParameters: BouncerParameters,
    val uid: Uid,
    val isCheckAgain: Boolean,
) : BouncerAction
