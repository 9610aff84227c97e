package onboarding.serializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The font size of the extra value of an onboarding screen (the style's OnboardingScreenFontSize). */
@Serializable
enum class FontSize {
    @SerialName("7XL")
    SIZE_7XL,
    @SerialName("3XL")
    SIZE_3XL
}
