/*
 * Formats every onboarding from the repository's filterByVersion result that has at least one
 * screen, keeping the repository order. Entries without screens are dropped, and the result is an
 * empty list when none remain.
 */
package app.coroutines2

import app.onboarding.OnboardingScreens
import app.onboarding.OnboardingImageRepository

/**
 * Возвращает список онбордингов, у которых есть экраны, в отформатированном виде.
 */
class OnboardingListLoader(
    private val onboardingRepository: OnboardingImageRepository,
    private val onboardingFormatter: OnboardingFormatter
) {
    suspend fun loadAll(): List<OnboardingScreens> {
        val onboardings = onboardingRepository.filterByVersion()
        return onboardings
            .filter { it.screens.isNotEmpty() }
            .map { onboardingFormatter.format(it) }
    }
}
