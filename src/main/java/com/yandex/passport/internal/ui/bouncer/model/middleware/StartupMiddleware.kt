package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.CheckConnection
import com.yandex.passport.internal.ui.bouncer.model.WaitConnection
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionInteractor
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import mvi.ActionMiddleware

/**
 * A connection check shows the wait-for-connection screen; its interactor says when the wait has
 * lasted too long ([WAIT_TIMEOUT_MS]), and the screen then offers its error and close button.
 */
internal class StartupMiddleware : ActionMiddleware<BouncerAction> {
    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> =
        actions.filterIsInstance<CheckConnection>().map {
            WaitConnection(WaitConnectionState(it.hideCloseButton, WaitConnectionInteractor(flow { delay(WAIT_TIMEOUT_MS); emit(Unit) })))
        }

    private companion object {
        const val WAIT_TIMEOUT_MS = 5_000L
    }
}
