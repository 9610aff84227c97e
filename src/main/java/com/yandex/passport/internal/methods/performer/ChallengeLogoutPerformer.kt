/*
 * Logs an account out by passing the request's uid to the challenge use case and handing its
 * result straight to the logout use case.
 */
package com.yandex.passport.internal.methods.performer

import tasks.executeDeferredTask
import com.yandex.passport.internal.methods.LogoutRequest
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.usecase.GetChallengeUseCase as ChallengeUseCase
import com.yandex.passport.internal.usecase.LogoutUseCase

internal class ChallengeLogoutPerformer(
    private val challengeUseCase: ChallengeUseCase,
    private val logoutUseCase: LogoutUseCase
) : Performer<LogoutRequest, Unit> {

    override fun perform(request: LogoutRequest): Result<Unit> {
        val uid: Uid2 = request.uid.value
        // Logout starts only after the challenge call returns.
        return executeDeferredTask { logoutUseCase(challengeUseCase(uid)) }
    }
}
