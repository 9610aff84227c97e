package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.LoadAccounts
import com.yandex.passport.internal.ui.bouncer.model.RetryAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import mvi.StateMiddleware

/**
 * A retry restarts the bouncer: the accounts are loaded again for the state's login properties
 * (nothing happens before the state has any).
 */
internal class RestartMiddleware : StateMiddleware<BouncerAction, BouncerState> {
    override fun process(
        actions: Vd.V_2<BouncerAction>,
        state: Vd.W_2<BouncerState>
    ): Vd.l_2<BouncerAction> =
        actions.filterIsInstance<RetryAction>().mapNotNull { state.value.loginProperties?.let { LoadAccounts(it) } }
}
