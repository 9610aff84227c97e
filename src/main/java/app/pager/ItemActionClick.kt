/*
 * Turns one button's click into a () -> Unit that Compose can remember. Invoking it forwards the
 * screen id, the action type and value, position and total to the screen's onActionButtonClick.
 */
package app.pager

import onboarding2.OnboardingScreen
import onboarding2.OnboardingScreenButton

internal class OnboardingButtonRow(
    private val item: OnboardingScreen,
    private val action: OnboardingScreenButton,
    private val position: Int,
    private val total: Int,
) : () -> Unit {
    override fun invoke() {
        item.onActionButtonClick(item.onboardingId, action.actionType, action.actionValue, position, total)
    }
}
