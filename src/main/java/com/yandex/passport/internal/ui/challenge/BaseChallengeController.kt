package com.yandex.passport.internal.ui.challenge

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.entities.Uid2

/**
 * A challenge screen's controller: the account [uid] it acts on, the screen's [viewModel], the
 * shared [challengeHelper] and whether the account is a phonish one; the subclass performs the
 * action once the challenge is passed and says how it went.
 */
internal abstract class BaseChallengeController(
    private val uid: Uid2,
    val viewModel: ViewModel,
    val challengeHelper: ChallengeHelper,
    val isPhonish: Boolean,
) {
    open fun getUid(): Uid2 = uid

    abstract suspend fun performChallengedAction(): Result
}
