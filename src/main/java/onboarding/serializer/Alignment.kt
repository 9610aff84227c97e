package onboarding.serializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The vertical alignment of the text of an onboarding screen (the style's OnboardingScreenVerticalAlign). */
@Serializable
enum class Alignment {
    @SerialName("top")
    TOP,
    @SerialName("bottom")
    BOTTOM,
    @SerialName("center")
    CENTER
}
