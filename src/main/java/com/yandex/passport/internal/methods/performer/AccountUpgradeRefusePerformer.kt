/*
 * Refuses an account upgrade by passing the request's uid to the postpone use case inside
 * runSuspend, and yields Result.success(Unit) once execute returns, so a failure only shows if
 * execute throws.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.AccountUpgradeRefuseRequest
import com.yandex.passport.internal.upgrader.PostponeAccountUpgradeUseCase
import coroutines.UrlCommand.runSuspendDeferred as runSuspend

internal class AccountUpgradeRefusePerformer(
    private val accountUpgradeRefuseUseCase: PostponeAccountUpgradeUseCase
) : Performer<AccountUpgradeRefuseRequest, Unit> {
    override fun perform(request: AccountUpgradeRefuseRequest): Result<Unit> = runSuspend {
        accountUpgradeRefuseUseCase.execute(request.uid.value)
        Result.success(Unit)
    }
}
