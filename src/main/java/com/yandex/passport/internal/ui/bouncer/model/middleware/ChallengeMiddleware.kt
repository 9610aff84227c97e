package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.ChallengeFinished
import com.yandex.passport.internal.ui.bouncer.model.ChallengeRequired
import com.yandex.passport.internal.ui.bouncer.model.ErrorAction
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.ActionMiddleware

/**
 * Starts the challenge of an account the bouncer goes on with (written from its callers: the
 * component builds it on the challenge helper, in the middlewares' challenge-start place): the
 * challenge check resolves the account's stored master account; the challenge is finished with
 * the bouncer's parameters when it does, and an error goes out when it doesn't.
 */
internal class ChallengeMiddleware(
    private val challengeHelper: ChallengeHelper,
) : ActionMiddleware<BouncerAction> {

    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> =
        actions.filterIsInstance<ChallengeRequired>().map { action ->
            runCatching { challengeHelper.getChallengeUseCase(action.uid as Uid2) }.fold(
                onSuccess = { ChallengeFinished(action.bouncerParameters) },
                onFailure = { ErrorAction("ChallengeMiddleware", "Challenge check failed", it) },
            )
        }
}
