package onboarding

/**
 * Model class for the onboarding screen data.
 */
data class OnboardingScreen(
    val externalValue: String?,
    val titleRu: String?,
    val titleEn: String?,
    val descriptionRu: String?,
    val descriptionEn: String?,
    val needsCloseButton: Boolean,
    val imageRu: String?,
    val imageEn: String?,
    val buttons: ArrayList<OnboardingScreenButton>,
    val styles: OnboardingScreenStyles
)
