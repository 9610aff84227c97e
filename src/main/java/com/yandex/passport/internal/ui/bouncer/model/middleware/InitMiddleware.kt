package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import kotlinx.coroutines.flow.filterIsInstance
import mvi.StateMiddleware

/**
 * Builds the first parameters from the cached snapshot with no account list; accounts are loaded
 * later.
 */
internal class InitMiddleware(
    private val properties: PassportProperties2,
    private val accountsRetriever: AccountProvider2,
    private val flagsRepository: FlagRepository,
) : StateMiddleware<BouncerAction, BouncerState> {

    override fun process(
        actions: Vd.V_2<BouncerAction>,
        state: Vd.W_2<BouncerState>
    ): Vd.l_2<BouncerAction> {
        // Only the NotInitialized state reacts to Init, so a repeated Init after setup emits
        // nothing.
        return Q5.y_2.G(actions.filterIsInstance<Init>(), state) { _, current ->
            when (current) {
                NotInitialized -> {
                    val loginProperties = properties.loginProperties
                    val snapshot = accountsRetriever.getAccountsSnapshot(
                        filter = loginProperties.filter,
                        cached = true,
                    )
                    // Preselects whatever account is current in the snapshot, which may be null.
                    val account = snapshot.getCurrentAccount()
                    BouncerParameters(
                        loginProperties = loginProperties,
                        accounts = emptyList(),
                        childrenInfo = emptyMap(),
                        selectedAccount = account,
                        bindPhoneAccount = null,
                        isRelogin = false,
                        // Team environments show the authorization UI only when the flag allows it.
                        isAuthAvailable = if (loginProperties.filter.primaryEnvironment.isTeamEnvironment) {
                            // For team environments this flag alone decides whether authorization
                            // is offered; other environments always allow it.
                            flagsRepository.getBoolean(Flags.UNIFIED_LOGIN_AUTH_FOR_THIRD_APP)
                        } else {
                            true
                        },
                    ).let { parameters ->
                        StateReceived(parameters)
                    }
                }
                else -> null
            }
        }
    }
}
