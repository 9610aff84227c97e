package app.onboarding

import onboarding.OnboardingScreen

/** An onboarding as the formatter hands it on: its id, reading time per page, whether at start-up, and its pages in order. */
data class OnboardingScreens(
    val id: Int,
    val progressTimeToRead: Int,
    val showOnStartup: Boolean,
    val screens: List<OnboardingScreen>,
)
