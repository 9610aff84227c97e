package layout

import aj.e_2
import app.onboarding.OnboardingEndpoints

/** The features the layout manager keeps, each with the descriptor of its served value. */
enum class LayoutKey(val descriptor: e_2<*>) {
    Onboarding(OnboardingEndpoints.descriptor),
}
