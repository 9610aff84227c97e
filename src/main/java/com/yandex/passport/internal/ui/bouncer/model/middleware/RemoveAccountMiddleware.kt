/*
 * Handles DeletedAccountAuth actions. It looks up the action's uid among the accounts from
 * AccountsRetriever, then deletes that account through DeleteAccountUseCase. The lookup and the
 * deletion run inside one runCatching, so a failed fetch, an unknown uid or a failed deletion all
 * take the same failure branch. This middleware sees only the action stream, never the bouncer
 * state.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.api.exception.NoMasterTokenException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.CancelAction
import com.yandex.passport.internal.ui.bouncer.model.DeletedAccountAuth
import com.yandex.passport.internal.ui.bouncer.model.ExceptionResult
import com.yandex.passport.internal.ui.bouncer.model.OnResultAction
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.ActionMiddleware

/**
 * Removes an account whose authorization was deleted (blocked): the bouncer then ends as
 * cancelled; any failure ends as an ExceptionResult.
 */
internal class RemoveAccountMiddleware(
    private val accountsRetriever: AccountsRetriever,
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : ActionMiddleware<BouncerAction> {
    /**
     * Each matching action yields exactly one output action. The account list is fetched again for
     * every action instead of being kept between actions.
     */
    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> =
        actions.filterIsInstance<DeletedAccountAuth>().map { action ->
            runCatching {
                // An unknown uid is reported as NoMasterTokenException.
                val account = accountsRetriever.fetchAccount().getAccountByUid(action.uid)
                    ?: throw NoMasterTokenException()
                // Reached only when the uid matched an account. getOrThrow rethrows a failed
                // Result, and the enclosing runCatching turns that into the ExceptionResult
                // branch.
                deleteAccountUseCase(account).getOrThrow()
            }.fold(
                onSuccess = { CancelAction.instance },
                onFailure = { OnResultAction(ExceptionResult(it)) }
            )
        }
}
