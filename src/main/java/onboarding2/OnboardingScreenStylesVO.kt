/*
 * Immutable visual settings for one onboarding screen: background and progress colors, text
 * alignment and color, image placement, and the line and font limits for the extra value.
 */
package onboarding2

import androidx.compose.ui.graphics.Color
import onboarding.serializer.Alignment
import onboarding.serializer.FontSize
import onboarding.serializer.PageLoadAction as ImagePosition
import onboarding.serializer.TextSize

data class OnboardingScreenStylesVO(
    val backgroundColor: Color,
    val progressColor: Color,
    val textVerticalAlign: Alignment,
    val textHorizAlign: TextSize,
    val textColor: Color,
    val imagePosition: ImagePosition,
    val extraValueLineClamp: Int,
    val extraValueFontSize: FontSize,
)
