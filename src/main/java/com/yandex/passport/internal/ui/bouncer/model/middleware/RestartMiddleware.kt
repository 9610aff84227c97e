package com.yandex.passport.internal.ui.bouncer.model.middleware

import kotlinx.coroutines.flow.filterIsInstance
import mvi.StateMiddleware

/**
 * Maps every state to a restart action, carrying over the error where the state has one.
 */
internal class RestartMiddleware : StateMiddleware<BouncerAction, BouncerState> {

    override fun process(
        actions: Vd.V_2<BouncerAction>,
        state: Vd.W_2<BouncerState>
    ): Vd.l_2<BouncerAction> {
        // Every state type is listed, so adding a new one to the hierarchy must be handled here
        // too.
        return Q5.y_2.G(actions.filterIsInstance<Restart>(), state) { _, current ->
            when (val s = current.requireParameters()) {
                is OpenLoader -> RestartWithError(s.parameters, s.lastError)
                is OpenError -> RestartWithError(s.parameters, s.error)
                is OpenLogin -> Restart(s.parameters)
                is OpenRegistration -> Restart(s.parameters)
                is OpenAuthByQr -> RestartWithError(s.parameters, null)
                is OpenSocial -> RestartWithError(s.parameters, s.error)
                is Ls0Loader -> Restart(s.parameters)
                is Ls0Error -> Restart(s.parameters)
                is Ls0Selection -> Restart(s.parameters)
                is Ls0Auth -> Restart(s.parameters)
                is Ls0AdditionalAuth -> Restart(s.parameters)
                is OpenDeleteAccount -> RestartWithError(s.lastState.parameters, s.error)
            }
        }
    }
}
