package onboarding.serializer

/** The names the onboarding repository reads the served onboardings under. */
typealias OnboardingData = Result
typealias OnboardingLayout = OnboardingContent
