package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.FallbackAction
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import com.yandex.passport.internal.ui.bouncer.model.ShowMansion
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.ActionMiddleware

/**
 * Shows the login (the legacy sign-in screen, the bouncer's fallback): a ShowMansion becomes the
 * fallback state with the same properties, accounts and flags.
 */
internal class ShowLoginMiddleware(
    private val properties: PassportProperties2,
    private val flagsRepository: FlagRepository,
    private val reporter: ReporterFeatureGate
) : ActionMiddleware<BouncerAction> {

    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> =
        actions.filterIsInstance<ShowMansion>().map {
            FallbackAction(
                FallbackState(
                    properties = it.properties,
                    canGoBack = it.canGoBack,
                    masterAccounts = it.masterAccounts,
                    selectedAccount = it.selectedAccount,
                    isAccountChangeAllowed = it.isAccountChangeAllowed,
                    isRelogin = it.isRelogin,
                )
            )
        }
}
