package com.yandex.passport.internal.ui.challenge.changecurrent

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.ui.challenge.BaseChallengeController
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.Result
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase

/**
 * The change-current challenge's controller: once the challenge is passed, the account [uid]
 * becomes the current one (an account that already is current is left as it is).
 */
internal class ChangeCurrentHandler(
    private val uid: Uid2,
    viewModel: ViewModel,
    challengeHelper: ChallengeHelper,
    private val setCurrentAccountUseCase: SetCurrentAccountUseCase,
    private val currentAccountManager: CurrentAccountProvider,
) : BaseChallengeController(uid, viewModel, challengeHelper, false) {

    override suspend fun performChallengedAction(): Result = changeCurrent()

    suspend fun changeCurrent(): Result {
        if (currentAccountManager.getCurrentUid() == uid) return Result(true)
        return Result(setCurrentAccountUseCase(uid).isSuccess)
    }
}
