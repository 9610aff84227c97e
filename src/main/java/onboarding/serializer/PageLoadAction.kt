package onboarding.serializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where the image of an onboarding screen stands, full height or next to the text (the style's OnboardingScreenImagePosition). */
@Serializable
enum class PageLoadAction {
    @SerialName("fullHeight")
    FULL_HEIGHT,
    @SerialName("toText")
    TO_TEXT
}
