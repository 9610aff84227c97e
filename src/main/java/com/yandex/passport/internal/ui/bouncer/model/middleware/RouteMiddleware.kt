package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.account.CurrentAccountProvider
import kotlinx.coroutines.flow.filterIsInstance
import mvi.StateMiddleware

/**
 * Decides where to go once an account has been routed.
 */
internal class RouteMiddleware(
    private val currentAccountManager: CurrentAccountProvider
) : StateMiddleware<BouncerAction, BouncerState> {

    override fun process(
        actions: Vd.V_2<BouncerAction>,
        state: Vd.W_2<BouncerState>
    ): Vd.l_2<BouncerAction> {

        return Q5.y_2.G(actions.filterIsInstance<Route>(), state) { _, current ->
            val s = current.requireParameters()
            when {
                // Relogin with a routed account switches to it directly, ahead of the forceRelogin
                // and theme checks.
                s.isRelogin && s.routedAccount != null -> {
                    currentAccountManager.setCurrent(s.routedAccount.uid)
                    null
                }
                // Without a routed account there is nothing to route, so no action is emitted.
                s.routedAccount == null -> null
                s.parameters.loginProperties.forceRelogin -> OpenLogin(s.parameters)
                s.parameters.loginProperties.requestedVisualProperties.theme.isUnified -> OpenSocial(s.parameters, null)
                // When authorization is not available, falls back to the social screen.
                !s.parameters.isAuthAvailable -> OpenSocial(s.parameters, null)
                else -> {
                    currentAccountManager.setCurrent(s.routedAccount.uid)
                    null
                }
            }
        }
    }
}
