package com.yandex.passport.internal.ui.bouncer.model.middleware

internal class UpgradeUrlMiddleware(
    private val getUpgradeUrlUseCase: AccountUpgradeUrlUseCase,
    flagRepository: FlagRepository,
    private val reporter: BackendReporter
) : StateMiddleware {
    override fun createFlow(
        actions: AuthFlow,
        state: StateFlow<BouncerState?>
    ): FlowSource =
        actions.ofType<Action.UpgradeAccount>().performWith(state) { state, action ->
            val event = when (action) {
                is Action.UpgradeAccount.Attempt -> {

                    // A missing current account and a failed URL fetch are both reported to the
                    // backend reporter and turned into UpgradeUrlFailed, never into an
                    // ExceptionResult.
                    runCatching {
                        val slotlet = state.getCurrentAccount() ?: throw PassportAccountNullMasterTokenException()
                        val upgradeUrl = getUpgradeUrlUseCase.getUpgradeUrl(slotlet)
                        ExternalMobileUiEvent.OpenUrl(upgradeUrl)
                    }.getOrElse {
                        reporter.reportError("Upgrade url loading error", it)
                        ExuiErrorEvent.UpgradeUrlFailed
                    }
                }
            }
            onResult {
                event
            }
        }
}
