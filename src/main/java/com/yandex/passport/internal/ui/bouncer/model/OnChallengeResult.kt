/*
 * Bouncer effect pairing an account Uid with a Boolean challenge result.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.account.Uid

data class OnChallengeResult(val uid: Uid, val result: Boolean) : BouncerEffect
