/*
 * Immutable view data for one onboarding screen, with optional text and image parts, its buttons
 * and styles, and a callback for button actions.
 */
package onboarding2

import onboarding.OnboardingType as DisablePhonishUseCase
import app.ui.compose2.TextProvider

data class OnboardingScreenVO(
    val onboardingId: Int,
    val externalValue: String?,
    val title: TextProvider?,
    val description: TextProvider?,
    val needsCloseButton: Boolean,
    val image: String?,
    val localImage: Int?,
    val buttons: List<OnboardingScreenButtonVO>,
    val styles: OnboardingScreenStylesVO,
    val staticType: DisablePhonishUseCase?,
    val onActionButtonClick: (actionType: String, actionValue: String) -> Unit,
)
