package onboarding

import onboarding.serializer.ItemStyle

/**
 * Model class for the onboarding screen button data.
 */
data class OnboardingScreenButton(
    val id: Int,
    val titleRu: String,
    val titleEn: String,
    val actionType: String,
    val actionValue: String,
    val type: ItemStyle
)
