/*
 * Immutable description of a whole onboarding flow; its screens and navigation, close and press
 * events pass through callbacks.
 */
package onboarding2

import androidx.compose.runtime.snapshots.SnapshotStateList

data class OnboardingVO(
    val id: Int,
    val progressTimeToRead: Int,
    val showOnStartup: Boolean,
    val screens: SnapshotStateList<OnboardingScreenVO>,
    val onScreenShowed: (screenId: Int) -> Unit,
    val onCloseButtonClick: (onboardingId: Int, currentScreenId: Int?, externalValue: String?) -> Unit,
    val onNext: (currentScreenId: Int?) -> Unit,
    val onPrevious: (currentScreenId: Int?) -> Unit,
    val onPressedStart: () -> Unit,
    val onPressedEnd: () -> Unit,
)
