package app.bouncer.flow

import app.home.MainViewModel as HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Case 13 of the merged BouncerFlowCollector kept apart (the rest of that class waits on other
 * parts): the main screen's collector of the onboarding pages that links ask for
 * (Navigator.eventFlow); the page with that id, among the onboardings that have screens, is shown.
 */
class OnboardingScreenCollector(
    @JvmField val downstream: Any?,
    @JvmField val middleware: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = showOnboardingScreen(value as String)

    suspend fun showOnboardingScreen(screenId: String) {
        val viewModel = downstream as HomeViewModel
        if (!viewModel.isOnboardingEnabled()) {
            return
        }
        val screens = viewModel.getValidLmOnboardingsUseCase.loadAll()
        val screen = screens.firstOrNull { it.id.toString() == screenId }
        if (screen != null) {
            val owner = downstream as HomeViewModel
            val handler = middleware as HomeViewModel
            val uiState = owner.onboardingVOFormatter.buildWidgetData(
                screen,
                handler::onLmOnboardingScreenShowed,
                handler::onLmOnboardingActionButtonClick,
                handler::closeOnboarding,
                handler::onNext,
                handler::onPrevious,
                handler::onLmOnboardingPressedStart,
                handler::onLmOnboardingPressedEnd
            )
            owner.onboardingState.value = uiState
        }
    }
}
