/*
 * Holds references, not texts: each field wraps an R.string id in a StringResourceRef, so the
 * words are looked up only when a caller resolves the id against the current resources. The
 * welcome pages come as four title and text pairs, followed by a close label and the three strings
 * of the notifications page.
 */
package resources

import app.R

/** The texts of the app's own onboarding pages (the welcome pages and the notifications page). */
object Strings {
    val onboardingFirstTitle = StringResourceRef(R.string.onboarding_first_title)
    val onboardingFirstText = StringResourceRef(R.string.onboarding_first_text)
    val onboardingSecondTitle = StringResourceRef(R.string.onboarding_second_title)
    val onboardingSecondText = StringResourceRef(R.string.onboarding_second_text)
    val onboardingThirdTitle = StringResourceRef(R.string.onboarding_third_title)
    val onboardingThirdText = StringResourceRef(R.string.onboarding_third_text)
    val onboardingFourthTitle = StringResourceRef(R.string.onboarding_fourth_title)
    val onboardingFourthText = StringResourceRef(R.string.onboarding_fourth_text)
    val onboardingCloseButton = StringResourceRef(R.string.onboarding_close_button)
    val onboardingNotificationsTitle = StringResourceRef(R.string.onboarding_notifications_title)
    val onboardingNotificationsText = StringResourceRef(R.string.onboarding_notifications_text)
    val onboardingNotificationsButton = StringResourceRef(R.string.onboarding_notifications_button)
}
