/*
 * Handles DeleteAccountAction. process picks those actions from the stream and hands each to
 * deleteAccount, which runs DeleteAccountUseCase on action.accountToDelete and turns the outcome
 * into the next BouncerAction. The state stream is not read.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.CancelAction
import com.yandex.passport.internal.ui.bouncer.model.DeleteAccountAction
import com.yandex.passport.internal.ui.bouncer.model.ExceptionResult
import com.yandex.passport.internal.ui.bouncer.model.OnResultAction
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.StateMiddleware

internal class DeleteAccountMiddleware(
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : StateMiddleware<BouncerAction, BouncerState> {
    /**
     * The mapped type is the general BouncerAction, because success emits CancelAction.instance
     * rather than an OnResultAction. Deletions run one at a time, in the order the actions arrive.
     */
    override fun process(
        actions: Vd.V_2<BouncerAction>,
        state: Vd.W_2<BouncerState>,
    ): Vd.l_2<BouncerAction> =
        actions.filterIsInstance<DeleteAccountAction>()
            .map { action ->
                deleteAccount(action)
            }

    /**
     * Any failure ends as an ExceptionResult; success finishes the flow as cancelled rather than
     * with an account.
     */
    private suspend fun deleteAccount(action: DeleteAccountAction): BouncerAction =
        runCatching {
            // getOrThrow turns a failed Result into an exception for the fold below, and the
            // success value itself is discarded.
            deleteAccountUseCase(action.accountToDelete).getOrThrow()
        }.fold(
            onSuccess = { CancelAction.instance },
            onFailure = { OnResultAction(ExceptionResult(it)) }
        )
}
