/*
 * Immutable view data for one onboarding button: its label, action pair and style.
 */
package onboarding2

import onboarding.serializer.ItemStyle
import app.ui.compose2.TextProvider

data class OnboardingScreenButtonVO(
    val title: TextProvider,
    val actionType: String,
    val actionValue: String,
    val type: ItemStyle,
)
