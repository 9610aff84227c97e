/*
 * Makes the master account of each SetCurrentAccount action's success result the current account,
 * by uid, through the set-current use case.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.SetCurrentAccount
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import mvi.ActionMiddleware

internal class SetCurrentAccountMiddleware(
    private val setCurrentAccountUseCase: SetCurrentAccountUseCase
) : ActionMiddleware<BouncerAction> {

    /**
     * The use case call is awaited inside mapNotNull, so the next SetCurrentAccount is processed
     * only after the call returns.
     */
    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> {
        return actions.filterIsInstance<SetCurrentAccount>()
            .mapNotNull { action ->
                setCurrentAccount(action.successResult.masterAccount)
                // Emits no actions.
                null
            }
    }

    /**
     * The caller ignores whatever execute returns.
     */
    private suspend fun setCurrentAccount(account: ParcelableAccount) =
        setCurrentAccountUseCase.execute(account.uid)
}
