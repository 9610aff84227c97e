package com.yandex.passport.internal.ui.challenge.logout

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.ui.challenge.BaseChallengeController
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.Result
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase
import com.yandex.passport.internal.usecase.LogoutUseCase

/**
 * The logout challenge's controller: once the challenge is passed, the account [uid] is logged
 * out as the [behaviour] asks: its client token dropped (the logout use case), or its x-token
 * with it, the account being removed from the device.
 */
internal class LogoutChallengeController(
    private val uid: Uid2,
    viewModel: ViewModel,
    challengeHelper: ChallengeHelper,
    private val logoutUseCase: LogoutUseCase,
    private val behaviour: LogoutBehaviour,
    private val findMasterAccountUseCase: FindMasterAccountUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : BaseChallengeController(uid, viewModel, challengeHelper, false) {

    override suspend fun performChallengedAction(): Result = Result(
        when (behaviour) {
            LogoutBehaviour.DROP_CLIENT_TOKEN -> logoutUseCase(uid)
            LogoutBehaviour.DROP_X_TOKEN -> findMasterAccountUseCase(uid).mapCatching { deleteAccountUseCase(it).getOrThrow() }
        }.isSuccess
    )
}
