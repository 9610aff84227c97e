package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.FinishRegistration
import com.yandex.passport.internal.ui.bouncer.model.OnResultAction
import com.yandex.passport.internal.ui.bouncer.model.OpenUrlResult
import com.yandex.passport.internal.upgrader.AccountUpgrader
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.StateMiddleware

/**
 * Finishes the registration of a signed-in account: the account's upgrade page is opened when it
 * has one; when the upgrade URL can't be had, the sign-in's result goes out as it is.
 */
internal class UpgradeUrlMiddleware(
    private val getUpgradeUrlUseCase: AccountUpgrader,
    flagRepository: FlagRepository,
    private val reporter: ReporterFeatureGate
) : StateMiddleware<BouncerAction, BouncerState> {
    override fun process(actions: Vd.V_2<BouncerAction>, state: Vd.W_2<BouncerState>): Vd.l_2<BouncerAction> =
        actions.filterIsInstance<FinishRegistration>().map { action ->
            val result = action.bouncerResult
            getUpgradeUrlUseCase.getUpgradeUrl(result.masterAccount.uid).fold(
                onSuccess = { OnResultAction(OpenUrlResult(it.value, "upgrade")) },
                onFailure = { OnResultAction(result) },
            )
        }
}
