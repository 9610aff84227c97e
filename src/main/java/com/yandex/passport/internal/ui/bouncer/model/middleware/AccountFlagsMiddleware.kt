package com.yandex.passport.internal.ui.bouncer.model.middleware

internal class AccountFlagsMiddleware(
    private val flagRepository: FlagRepository,
    private val urlDispatcher: BaseUrlDispatcher,
    private val currentAccountManager: CurrentAccountProvider,
) : StateMiddleware {
    override fun createFlow(
        actions: AuthFlow,
        state: StateFlow<BouncerState>
    ): FlowSource =
        actions.ofType<Action.ExternalAction.OpenUrl>().performWith(state) { state, action ->
            val result = runCatching {
                when (action.path) {
                    OpenUrl.Path.BROWSER -> {
                        ExternalUiEvent.OpenUrl(urlDispatcher.flagsUrl(ProjectEnvironment.from(flagRepository)))
                    }
                    OpenUrl.Path.MOBILE_BROWSER -> {
                        // The uid in state wins; the account manager is only consulted when state
                        // has none, and the action fails as not authorized if both are null.
                        val uid = state.currentAccountUid
                            ?: currentAccountManager.getCurrentAccount()?.uid
                            ?: throw PassportAccountNotAuthorizedException()
                        ExternalMobileUiEvent.OpenUrl(
                            WebViewActivity.createFlagsIntent(uid, false, flagRepository, urlDispatcher)
                        )
                    }
                }
            }.getOrElse {
                UiEvent.ExceptionResult(it)
            }
            onResult { result }
        }
}
