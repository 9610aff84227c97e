/*
 * Answers each ClientTokenRequired action by asking GetClientTokenUseCase for a token for the
 * action's master account. The outcome goes out as an OnResultAction. process only picks the
 * matching actions from the stream. getClientToken does the suspending call and folds success or
 * failure into one UiEventType, so a failed request becomes a value rather than an exception in
 * the output flow.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.ClientTokenRequired
import com.yandex.passport.internal.ui.bouncer.model.ExceptionResult
import com.yandex.passport.internal.ui.bouncer.model.OnResultAction
import com.yandex.passport.internal.ui.bouncer.model.UiEventType
import com.yandex.passport.internal.usecase.GetClientTokenParams
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.StateMiddleware

internal class ClientTokenMiddleware(
    private val getClientTokenUseCase: GetClientTokenUseCase,
) : StateMiddleware<BouncerAction, BouncerState> {
    /**
     * map suspends on each element, so a second token request starts only after the previous one
     * has produced its OnResultAction.
     */
    override fun process(
        actions: Vd.V_2<BouncerAction>,
        state: Vd.W_2<BouncerState>
    ): Vd.l_2<BouncerAction> =
        actions.filterIsInstance<ClientTokenRequired>().map { action ->
            OnResultAction(getClientToken(action))
        }

    /**
     * On success the result is the incoming bouncer result copied with clientToken set, so all its
     * other fields stay as they were.
     */
    private suspend fun getClientToken(
        action: ClientTokenRequired
    ): UiEventType {
        // Failures from the grant are returned as ExceptionResult rather than thrown; the token
        // is asked for the result's own account with the configured credentials.
        val result = action.bouncerResult
        return runCatching {
            // The second parameter is passed as null. getOrThrow rethrows a failure held in the
            // returned Result so that the runCatching around it catches it.
            getClientTokenUseCase(GetClientTokenParams(result.masterAccount, null)).getOrThrow()
        }.fold(
            onSuccess = { result.copy(clientToken = it) },
            onFailure = { ExceptionResult(it) }
        )
    }
}
