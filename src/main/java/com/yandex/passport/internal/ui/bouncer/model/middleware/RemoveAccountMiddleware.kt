package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.api.exception.NoMasterTokenException

internal class RemoveAccountMiddleware(
    private val accountsRetriever: AccountsRetriever,
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : ActionMiddleware {
    override fun createFlow(actions: AuthFlow): FlowSource =
        actions.ofType<Action.RemoveAccount>().perform { action ->
            val event = when (action) {
                is Action.RemoveAccount.Attempt -> {
                    deleteAccount(action)
                }
            }
            onResult { event }
        }

    /**
     * Looks the account up by the uid carried in the action, not by the current account in state.
     */
    private suspend fun deleteAccount(action: Action.RemoveAccount.Attempt): Action =
        runCatching {
            // An unknown uid is reported as NoMasterTokenException, and every failure ends as an
            // ExceptionResult wrapped in SetResult.
            val account = accountsRetriever.retrieveAccounts().getAccount(action.uid)
                ?: throw NoMasterTokenException()
            deleteAccountUseCase.execute(account).getOrThrow()
        }.fold(
            onSuccess = { Action.SetResult(ExternalUiEvent.FinishCancelled) },
            onFailure = { Action.SetResult(UiEvent.ExceptionResult(it)) }
        )
}
