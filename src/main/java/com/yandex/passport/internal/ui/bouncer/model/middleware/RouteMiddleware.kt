/*
 * Turns selection and routing actions into the bouncer's next step. A pick from the account list
 * becomes a challenge request built from the current state's parameters. Each Route action is
 * resolved by a first-match decision: finish with the routed account, show the list or sign-in, or
 * open the login or social screen. The two results are merged into one output stream.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.ui.bouncer.model.AccountSelected
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.ChallengeRequired
import com.yandex.passport.internal.ui.bouncer.model.ClientTokenRequired
import com.yandex.passport.internal.ui.bouncer.model.LoginAction
import com.yandex.passport.internal.ui.bouncer.model.SuccessResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.Route
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.model.ShowMansion
import com.yandex.passport.internal.ui.bouncer.model.ShowRoundabout
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import mvi.StateMiddleware

internal class RouteMiddleware(
    private val currentAccountManager: CurrentAccountProvider
) : StateMiddleware<BouncerAction, BouncerState> {

    override fun process(
        actions: Vd.V_2<BouncerAction>,
        state: Vd.W_2<BouncerState>
    ): Vd.l_2<BouncerAction> {

        // An account picked in the list goes through its challenge (ChallengeMiddleware), which
        // routes it with the state's parameters.
        val picked = actions.filterIsInstance<AccountSelected>().mapNotNull { action ->
            state.value.bouncerParameters?.let { ChallengeRequired(it.copy(selectedAccount = action.masterAccount), action.masterAccount.uid, false) }
        }
        // merge interleaves both streams in arrival order, and neither stream waits for the other.
        return merge(picked, actions.filterIsInstance<Route>().mapNotNull { route ->
            val s = route.bouncerParameters
            // Branch order matters. A relogin with a selected account finishes before the
            // forceRelogin, theme or change-allowed checks are reached. Every branch after the
            // null check can use selectedAccount as non-null.
            when {
                s.isRelogin && s.selectedAccount != null -> {
                    // The account is made current before the client-token request is emitted.
                    currentAccountManager.setCurrent(s.selectedAccount.uid)
                    ClientTokenRequired(SuccessResult(s.selectedAccount, null, LoginAction.EMPTY))
                }
                // Without a routed account: the account list, or the sign-in when there is no
                // account to pick or only a new one is asked for.
                s.selectedAccount == null -> if (s.accounts.isEmpty() || s.loginProperties.isAdditionOnlyRequired) {
                    ShowMansion(s.loginProperties, canGoBack = false)
                } else {
                    ShowRoundabout(RoundaboutState(s.loginProperties, s.accounts))
                }
                s.loginProperties.forceRelogin -> OpenLogin(s)
                // A unified theme opens the social screen with no second argument, which is the
                // same result as a forbidden account change on the next branch.
                s.loginProperties.requestedVisualProperties.theme.isUnified -> OpenSocial(s, null)
                !s.isAccountChangeAllowed -> OpenSocial(s, null)
                // The routed account is the bouncer's sign-in, handed back with its client token.
                else -> {
                    // As in the relogin branch, the account is made current before the
                    // client-token request is emitted.
                    currentAccountManager.setCurrent(s.selectedAccount.uid)
                    ClientTokenRequired(SuccessResult(s.selectedAccount, null, LoginAction.EMPTY))
                }
            }
        })
    }
}
