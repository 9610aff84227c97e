package com.yandex.passport.internal.ui.bouncer.loading

import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import app.bouncer.flow.BouncerFlowCollector
import kotlinx.coroutines.flow.Flow

/**
 * Collects the state flow into the presenter through a BouncerFlowCollector that also receives the
 * wait-connection state.
 */
class LoadingStateCollector(
    private val flow: Flow<*>,
    private val binder: LoadingPresenter,
    private val state: WaitConnectionState,
) {
    suspend operator fun invoke() = flow.collect(
        BouncerFlowCollector(binder, state)
    )
}
