package onboarding

/**
 * The app's own onboardings, shown before any remote one: the default pages (until seen once) and
 * the notifications page (while notifications are off and it was never shown).
 */
enum class OnboardingType {
    DEFAULT,
    NOTIFICATIONS,
}
