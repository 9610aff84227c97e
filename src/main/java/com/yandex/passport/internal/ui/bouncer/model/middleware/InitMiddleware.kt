package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.ErrorAction
import com.yandex.passport.internal.ui.bouncer.model.Relogin
import com.yandex.passport.internal.ui.bouncer.model.ShowMansion
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.StateMiddleware

/**
 * Relogin of an account: the login screen for the state's login properties, with the account of
 * the uid (from the stored accounts) selected; without login properties in the state an error
 * action goes out.
 */
internal class InitMiddleware(
    private val properties: PassportProperties2,
    private val accountsRetriever: AccountProvider2,
    private val flagsRepository: FlagRepository,
) : StateMiddleware<BouncerAction, BouncerState> {
    override fun process(
        actions: Vd.V_2<BouncerAction>,
        state: Vd.W_2<BouncerState>
    ): Vd.l_2<BouncerAction> =
        actions.filterIsInstance<Relogin>().map { action ->
            val loginProperties = state.value.loginProperties
            if (loginProperties == null) {
                ErrorAction("InitMiddleware", "No login properties on Relogin", null)
            } else {
                ShowMansion(
                    properties = loginProperties,
                    selectedAccount = accountsRetriever.fetchAccount().getAccountByUid(action.uid),
                    isRelogin = true,
                    canGoBack = action.canGoBack,
                )
            }
        }
}
