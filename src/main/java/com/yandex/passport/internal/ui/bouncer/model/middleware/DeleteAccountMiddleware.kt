package com.yandex.passport.internal.ui.bouncer.model.middleware

internal class DeleteAccountMiddleware(
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : StateMiddleware {
    override fun createFlow(
        actions: AuthFlow,
        state: StateFlow<BouncerState>,
    ): FlowSource =
        actions.ofType<Action.DeleteAccount>()
            .performWith(state) { currentState, action ->
                val event = when (action) {
                    Action.DeleteAccount.Attempt -> {
                        deleteCurrentAccount(currentState)
                    }
                }
                onResult { event }
            }

    /**
     * Any failure, including a missing current account, ends as an ExceptionResult; success
     * finishes the flow as cancelled rather than with an account.
     */
    private suspend fun deleteCurrentAccount(currentState: BouncerState): Action =
        runCatching {
            // A null current account is reported as a null-master-token error.
            val currentAccount = currentState.getCurrentAccount()
                ?: throw PassportAccountNullMasterTokenException()
            deleteAccountUseCase.execute(currentAccount).getOrThrow()
        }.fold(
            onSuccess = { Action.SetResult(ExternalUiEvent.FinishCancelled) },
            onFailure = { Action.SetResult(UiEvent.ExceptionResult(it)) }
        )
}
