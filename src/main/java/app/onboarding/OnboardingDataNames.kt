package app.onboarding

import app.prefs.PreferenceStore
import onboarding.serializer.OnboardingData
import onboarding.serializer.OnboardingLayout
import onboarding.serializer.Screen

// The repository's names for the served onboarding model's fields.
val OnboardingLayout.onboardings: List<OnboardingData> get() = list
val OnboardingData.isEnabled: Boolean get() = androidEnabled
val OnboardingData.minVersion get() = minAndroidVersion
val OnboardingData.maxVersion get() = maxAndroidVersion
/** Shown at start-up (filterUnavailable, which picks the start-up onboarding, keeps only these). */
val OnboardingData.isAvailable: Boolean get() = showOnStartup
/** Each page's two images (the Russian and the English one). */
val OnboardingData.images: List<Screen> get() = screens
val Screen.firstUrl: String? get() = imageRu
val Screen.secondUrl: String? get() = imageEn

/** The ids of the onboardings already shown (MainViewModel.markOnboardingShown keeps them under LM_ONBOARDINGS_KEY). */
val PreferenceStore.ids: List<String> get() = prefs.getString("LM_ONBOARDINGS_KEY", null)?.split(",").orEmpty()
