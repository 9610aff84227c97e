package onboarding.serializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The horizontal alignment of the text of an onboarding screen (the style's OnboardingScreenHorizAlign). */
@Serializable
enum class TextSize {
    @SerialName("left")
    LEFT,
    @SerialName("right")
    RIGHT,
    @SerialName("center")
    CENTER
}
