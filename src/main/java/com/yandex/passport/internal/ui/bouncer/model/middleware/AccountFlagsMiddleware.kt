/*
 * Turns each VerifyResult action into an OnResultAction that carries the same bouncerResult. The
 * state stream is passed in but not read here. Every other action type gets no answer from this
 * middleware.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.OnResultAction
import com.yandex.passport.internal.ui.bouncer.model.VerifyResult
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.StateMiddleware

/**
 * Verifies a sign-in's result before the bouncer hands it back: the result is the bouncer's result.
 */
internal class AccountFlagsMiddleware(
    private val flagRepository: FlagRepository,
    private val urlDispatcher: BaseUrlDispatcher,
    private val currentAccountManager: CurrentAccountProvider,
) : StateMiddleware<BouncerAction, BouncerState> {
    /**
     * filterIsInstance drops every action that is not a VerifyResult. map then handles each
     * remaining action in arrival order and emits exactly one OnResultAction for each.
     */
    override fun process(actions: Vd.V_2<BouncerAction>, state: Vd.W_2<BouncerState>): Vd.l_2<BouncerAction> =
        actions.filterIsInstance<VerifyResult>().map { OnResultAction(it.bouncerResult) }
}
