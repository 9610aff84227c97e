package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.Route
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.model.ShowMansion
import com.yandex.passport.internal.ui.bouncer.model.ShowRoundabout
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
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

        return actions.filterIsInstance<Route>().mapNotNull { route ->
            val s = route.bouncerParameters
            when {
                // Relogin with a routed account switches to it directly, ahead of the forceRelogin
                // and theme checks.
                s.isRelogin && s.selectedAccount != null -> {
                    currentAccountManager.setCurrent(s.selectedAccount.uid)
                    null
                }
                // Without a routed account: the account list, or the sign-in when there is no
                // account to pick or only a new one is asked for.
                s.selectedAccount == null -> if (s.accounts.isEmpty() || s.loginProperties.isAdditionOnlyRequired) {
                    ShowMansion(s.loginProperties, canGoBack = false)
                } else {
                    ShowRoundabout(RoundaboutState(s.loginProperties, s.accounts))
                }
                s.loginProperties.forceRelogin -> OpenLogin(s)
                s.loginProperties.requestedVisualProperties.theme.isUnified -> OpenSocial(s, null)
                // When authorization is not available, falls back to the social screen.
                !s.isAccountChangeAllowed -> OpenSocial(s, null)
                else -> {
                    currentAccountManager.setCurrent(s.selectedAccount.uid)
                    null
                }
            }
        }
    }
}
