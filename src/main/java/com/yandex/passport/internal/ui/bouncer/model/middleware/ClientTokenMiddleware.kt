package com.yandex.passport.internal.ui.bouncer.model.middleware

internal class ClientTokenMiddleware(
    private val getClientTokenUseCase: GetClientTokenUseCase,
) : StateMiddleware {
    override fun createFlow(
        actions: AuthFlow,
        state: StateFlow<BouncerState?>
    ): FlowSource =
        actions.ofType<Action.ClientToken>().performWith(state) { state, action ->
            val event = when (action) {
                is Action.ClientToken.Request -> {
                    getClientToken(state, action)
                }
            }
            onResult { event }
        }

    private suspend fun getClientToken(
        state: BouncerState,
        action: Action.ClientToken.Request
    ): UiEvent {
        // A missing account returns early without calling the use case; later failures from the
        // grant are also returned as ExceptionResult rather than thrown.
        val currentAccount = state.getCurrentAccount() ?: return UiEvent.ExceptionResult(PassportAccountNullMasterTokenException())
        return runCatching {
            getClientTokenUseCase.clientCredentialsGrant(currentAccount, action.clientGrantRequest)
        }.fold(
            onSuccess = { UiEvent.ClientTokenResult(it) },
            onFailure = { UiEvent.ExceptionResult(it) }
        )
    }
}
