package onboarding

/**
 * The app's own onboardings, shown before any remote one: the default pages (until seen once) and
 * the notifications page (while notifications are off and it was never shown). The slug is the
 * preference that records it as shown (LoadOnboardingContinuation reads it, MainViewModel writes it).
 */
enum class OnboardingType(val slug: String) {
    DEFAULT("ONBOARDING_STORAGE_KEY"),
    NOTIFICATIONS("ONBOARDING_NOTIFICATIONS_STORAGE_KEY"),
}
