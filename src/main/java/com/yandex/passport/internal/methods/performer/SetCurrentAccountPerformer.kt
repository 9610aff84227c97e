/*
 * Passes the request's account value straight to SetCurrentAccountUseCase.execute inside
 * executeDeferredTask, and returns that task's Result, success or failure, as it is. No lookup or
 * check of the account happens in perform itself.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.methods.SetCurrentAccountMethod
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import tasks.executeDeferredTask

/** Makes the request's account the current one. */
internal class SetCurrentAccountPerformer(
    private val getChallengeUseCase: GetChallengeUseCase,
    private val currentAccountManager: CurrentAccountProvider,
    private val setCurrentAccountUseCase: SetCurrentAccountUseCase,
) : Performer<SetCurrentAccountMethod, Unit> {

    override fun perform(request: SetCurrentAccountMethod): Result<Unit> =
        executeDeferredTask { setCurrentAccountUseCase.execute(request.account.value) }
}
