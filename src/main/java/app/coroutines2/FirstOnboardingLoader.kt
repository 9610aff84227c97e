/*
 * Takes the onboardings from the repository's filterUnavailable result and keeps their order. It
 * formats only the first one that has any screens. When none has screens it returns null and
 * formats nothing.
 */
package app.coroutines2

import app.onboarding.OnboardingScreens
import app.onboarding.OnboardingImageRepository

/**
 * Возвращает первый онбординг, у которого есть экраны, в отформатированном виде.
 */
class FirstOnboardingLoader(
    private val onboardingRepository: OnboardingImageRepository,
    private val onboardingFormatter: OnboardingFormatter
) {
    suspend fun loadFirst(): OnboardingScreens? {
        val onboardings = onboardingRepository.filterUnavailable()
        val first = onboardings.find { it.screens.isNotEmpty() }
        return first?.let { onboardingFormatter.format(it) }
    }
}
