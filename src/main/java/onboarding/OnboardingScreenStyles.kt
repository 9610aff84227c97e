package onboarding

import kotlinx.serialization.Serializable
import onboarding.serializer.Alignment
import onboarding.serializer.PageLoadAction
import onboarding.serializer.FontSize as SessionInfo
import onboarding.serializer.TextSize

/**
 * Model class for the onboarding screen styles data.
 */
@Serializable
data class OnboardingScreenStyles(
    val backgroundColor: String,
    val progressColor: String,
    val textVerticalAlign: Alignment,
    val textHorizAlign: TextSize,
    val textColor: String,
    val imagePosition: PageLoadAction,
    val extraValueLineClamp: Int,
    val extraValueFontSize: SessionInfo
)
