package com.yandex.passport.internal.ui.challenge

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * One challenge run for an account (ChallengeViewModel.createState builds it on the screen's
 * controller, in the view model's scope, so a recreated screen waits for the same run): the
 * challenge check (GetChallengeUseCase: the account the action goes on with), then, once it is
 * passed, the controller's action. A check or an action that fails ends the run with a false
 * result. The run starts when [result] is first awaited.
 */
class ChallengeState internal constructor(
    private val controller: BaseChallengeController,
    scope: CoroutineScope,
) {

    val result: Deferred<Result> = scope.async(start = CoroutineStart.LAZY) {
        try {
            controller.challengeHelper.getChallengeUseCase(controller.getUid())
            controller.performChallengedAction()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result(false)
        }
    }
}
