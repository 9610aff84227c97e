/*
 * Decides which onboarding to show at startup and publishes it to the view model's
 * onboardingState. The pending local types come from preferences: DEFAULT when no onboarding key
 * is stored, plus NOTIFICATIONS when no notifications key is stored and the system reports
 * notifications off. If any type is pending, it builds local screens coloured for the current
 * night mode and binds every callback to the view model. Otherwise it formats the first remote
 * onboarding and reports its appearance. The interactor is completed after either branch.
 */
package app.home

import tracking.AnalyticsSource as OnboardingEventSource
import tracking.Platform
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.graphics.Color
import app.theme.ThemeDefaults
import app.locale.ThemeMode as AppTheme
import onboarding.serializer.ItemStyle as ButtonStyle
import onboarding.serializer.TextSize as HorizontalAlignment
import onboarding.serializer.PageLoadAction as ImageSize
import onboarding.OnboardingType
import onboarding.serializer.FontSize as TextSize
import onboarding.serializer.Alignment as VerticalAlignment
import onboarding2.OnboardingVO as OnboardingContent
import onboarding2.OnboardingScreenVO as OnboardingScreen
import onboarding2.OnboardingScreenButtonVO as OnboardingScreenButton
import onboarding2.OnboardingScreenStylesVO as OnboardingScreenStyles
import resources.Strings
import app.ui.compose2.SharedStringResource as textResource

suspend fun loadOnboarding(mainViewModel: MainViewModel, mainVM: MainViewModel) {
    val interactor = mainViewModel.onboardingInteractor
    val settings = interactor.settings
    // Only the key's presence is checked; the stored value itself is never read.
    val pendingTypes = if (settings.storage.preferences.getString("ONBOARDING_STORAGE_KEY", null) != null) {
        emptyList()
    } else {
        listOf(OnboardingType.DEFAULT)
    }
    val areNotificationsEnabled = interactor.notificationHelper.notificationManager.areNotificationsEnabled()
    // For example, a first launch with notifications off gives [DEFAULT, NOTIFICATIONS], and one
    // with notifications on gives [DEFAULT].
    val types = if (settings.storage.preferences.getString("ONBOARDING_NOTIFICATIONS_STORAGE_KEY", null) == null &&
        !areNotificationsEnabled
    ) {
        pendingTypes + OnboardingType.NOTIFICATIONS
    } else {
        pendingTypes
    }

    if (types.isNotEmpty()) {
        // Build the local onboarding screens for the pending types
        val hasNotifications = types.contains(OnboardingType.NOTIFICATIONS)
        val screens = ArrayList<OnboardingScreen>()
        val themeProvider = mainViewModel.themeProvider
        val nightMode = AppCompatDelegate.getDefaultNightMode()
        // MODE_NIGHT_NO always gives light and MODE_NIGHT_YES always gives dark; any other mode
        // falls back to the night bits of the context's current uiMode.
        val theme = if (nightMode != AppCompatDelegate.MODE_NIGHT_NO &&
            (nightMode == AppCompatDelegate.MODE_NIGHT_YES ||
                (themeProvider.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES)
        ) {
            AppTheme.DARK
        } else {
            AppTheme.LIGHT
        }
        val isDark = theme == AppTheme.DARK
        // Title and body text both use the primary text color of the chosen palette.
        val textColor = Color(if (isDark) ThemeDefaults.dark.textColors.primary else ThemeDefaults.light.textColors.primary)
        val titleColor = Color(if (isDark) ThemeDefaults.dark.textColors.primary else ThemeDefaults.light.textColors.primary)
        // The dark background comes from ThemeDefaults, while the light one is read from a color
        // resource through the context.
        val backgroundColor = if (isDark) {
            Color(ThemeDefaults.dark.surfaces.background)
        } else {
            Color(mainViewModel.context.getColor(2131099683))
        }
        // Shared by all four default screens; the notifications screen builds its own copy that
        // differs only in using FULL_HEIGHT instead of TO_TEXT.
        val styles = OnboardingScreenStyles(
            backgroundColor,
            titleColor,
            VerticalAlignment.TOP,
            HorizontalAlignment.LEFT,
            textColor,
            ImageSize.TO_TEXT,
            1,
            TextSize.SIZE_7XL,
        )
        // The four screens are added in fixed order, and each sends button clicks to
        // onLmOnboardingActionButtonClick.
        if (types.contains(OnboardingType.DEFAULT)) {
            val showNavigation = !hasNotifications
            val firstScreen = OnboardingScreen(
                9999, null,
                textResource(Strings.onboardingFirstTitle),
                textResource(Strings.onboardingFirstText),
                showNavigation, null, 2131231571, emptyList(), styles, OnboardingType.DEFAULT,
                mainViewModel::onLmOnboardingActionButtonClick,
            )
            val secondScreen = OnboardingScreen(
                9999, null,
                textResource(Strings.onboardingSecondTitle),
                textResource(Strings.onboardingSecondText),
                showNavigation, null, 2131231574, emptyList(), styles, OnboardingType.DEFAULT,
                mainViewModel::onLmOnboardingActionButtonClick,
            )
            val thirdScreen = OnboardingScreen(
                9999, null,
                textResource(Strings.onboardingThirdTitle),
                textResource(Strings.onboardingThirdText),
                showNavigation, null, 2131231572, emptyList(), styles, OnboardingType.DEFAULT,
                mainViewModel::onLmOnboardingActionButtonClick,
            )
            val fourthTitle = textResource(Strings.onboardingFourthTitle)
            val fourthText = textResource(Strings.onboardingFourthText)
            // The last default screen gets a close button unless the notifications screen follows
            val fourthActions = if (!types.contains(OnboardingType.NOTIFICATIONS)) {
                listOf(
                    OnboardingScreenButton(
                        textResource(Strings.onboardingCloseButton), "close", "", ButtonStyle.PRIMARY,
                    ),
                )
            } else {
                emptyList()
            }
            val fourthScreen = OnboardingScreen(
                9999, null, fourthTitle, fourthText,
                showNavigation, null, 2131231573, fourthActions, styles, OnboardingType.DEFAULT,
                mainViewModel::onLmOnboardingActionButtonClick,
            )
            screens.addAll(listOf(firstScreen, secondScreen, thirdScreen, fourthScreen))
        }
        // Added after the default screens, so with both types the list holds five screens with
        // this one last; on its own it holds one screen.
        if (types.contains(OnboardingType.NOTIFICATIONS)) {
            val title = textResource(Strings.onboardingNotificationsTitle)
            val text = textResource(Strings.onboardingNotificationsText)
            val actions = listOf(
                OnboardingScreenButton(
                    textResource(Strings.onboardingNotificationsButton), "push_notifications", "", ButtonStyle.PRIMARY,
                ),
            )
            val notificationStyles = OnboardingScreenStyles(
                backgroundColor,
                titleColor,
                VerticalAlignment.TOP,
                HorizontalAlignment.LEFT,
                textColor,
                ImageSize.FULL_HEIGHT,
                1,
                TextSize.SIZE_7XL,
            )
            // This screen always shows navigation, even when the default screens before it hide
            // theirs.
            screens.addAll(
                listOf(
                    OnboardingScreen(
                        9999, null, title, text, true, null, 2131231749, actions, notificationStyles,
                        OnboardingType.NOTIFICATIONS, mainViewModel::onLmOnboardingActionButtonClick,
                    ),
                ),
            )
        }
        // toMutableStateList gives a snapshot-state list that Compose can observe; the callbacks
        // cover screen shown, close, next, previous and press start and end.
        val content = OnboardingContent(
            9999,
            5,
            true,
            screens.toMutableStateList(),
            mainViewModel::onLmOnboardingScreenShowed,
            mainViewModel::closeOnboarding,
            mainViewModel::onNext,
            mainViewModel::onPrevious,
            mainViewModel::onLmOnboardingPressedStart,
            mainViewModel::onLmOnboardingPressedEnd,
        )
        // Replaces any onboarding already in the state and reports no appear event, unlike the
        // remote branch.
        mainViewModel.onboardingState.value = content
    } else {
        // Nothing pending locally: show the remote onboarding, if any
        val data = mainViewModel.getLmOnboardingToShowOnStartup.loadFirst()
        // A null from loadFirst leaves content null, so the state stays as it was and no event is
        // sent.
        val content = if (data != null) {
            // These callbacks are bound to mainVM, while the local branch binds them to
            // mainViewModel.
            mainViewModel.onboardingVOFormatter.buildWidgetData(
                data,
                mainVM::onLmOnboardingScreenShowed,
                mainVM::onLmOnboardingActionButtonClick,
                mainVM::closeOnboarding,
                mainVM::onNext,
                mainVM::onPrevious,
                mainVM::onLmOnboardingPressedStart,
                mainVM::onLmOnboardingPressedEnd,
            )
        } else {
            null
        }
        // An onboarding already in the state is kept, so the appear event fires only when this
        // call actually shows one.
        if (mainViewModel.onboardingState.value == null && content != null) {
            mainViewModel.analyticsTracker.reportEvent(
                "onboarding_appear",
                "onboarding",
                OnboardingEventSource,
                "Онбординг показался",
                setOf(Platform.ANDROID, Platform.IOS),
                "id" to content.id,
            )
            mainViewModel.onboardingState.value = content
        }
    }
    // Reached after either branch, including when nothing was shown.
    interactor.complete()
}
