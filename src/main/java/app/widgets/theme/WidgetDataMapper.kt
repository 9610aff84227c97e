/*
 * Turns OnboardingScreens data into an OnboardingVO. Russian or English titles, descriptions,
 * images and button labels are chosen according to a language read once per mapper. Style colours
 * are parsed from hex strings, with white as the fallback background and dark gray as the fallback
 * progress and text colour. The screens are placed in a SnapshotStateList, and the caller's
 * callbacks are attached to the result; only the action-button callback goes onto each screen.
 */
package app.widgets.theme

import app.locale.LanguageResolver
import androidx.compose.runtime.snapshots.SnapshotStateList as MutableItemList
import app.ui.compose2.toStringWrapper
import app.onboarding.OnboardingScreens as OnboardingData
import onboarding2.OnboardingVO as Onboarding
import onboarding2.OnboardingScreenVO as OnboardingScreen
import onboarding2.OnboardingScreenButtonVO as OnboardingScreenButton
import onboarding2.OnboardingScreenStylesVO as OnboardingScreenStyles
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor

class WidgetDataMapper(localeProvider: LanguageResolver) {
    /**
     * Read once at construction, so a later language change needs a new mapper; any language other
     * than "ru" selects the English fields.
     */
    private val isRussian = localeProvider.currentLanguage() == "ru"

    fun buildWidgetData(
        data: OnboardingData,
        onClick: (screenId: Int) -> Unit,
        gapProvider: (actionType: String, actionValue: String) -> Unit,
        onClickCloseButton: (onboardingId: Int, currentScreenId: Int?, externalValue: String?) -> Unit,
        onPauseListener: (currentScreenId: Int?) -> Unit,
        onResumeListener: (currentScreenId: Int?) -> Unit,
        onSwipe: () -> Unit,
        onAppear: () -> Unit
    ): Onboarding {
        val screens = data.screens.map { screen ->
            val title = (if (isRussian) screen.titleRu else screen.titleEn).nonBlankOrNull()
            val description =
                (if (isRussian) screen.descriptionRu else screen.descriptionEn).nonBlankOrNull()
            // Unlike the title and description, the image is used as given, without trimming or a
            // blank check.
            val image = if (isRussian) screen.imageRu else screen.imageEn
            val externalValue = screen.externalValue
            val styles = screen.styles

            val defaultTintColor = ComposeColor.DarkGray
            val defaultBackgroundColor = ComposeColor.White

            OnboardingScreen(
                onboardingId = data.id,
                externalValue = externalValue,
                title = title?.toStringWrapper(),
                description = description?.toStringWrapper(),
                needsCloseButton = screen.needsCloseButton,
                image = image,
                localImage = null,
                buttons = screen.buttons.map { button ->
                    OnboardingScreenButton(
                        title = (if (isRussian) button.titleRu else button.titleEn).toStringWrapper(),
                        actionType = button.actionType,
                        actionValue = button.actionValue,
                        type = button.type
                    )
                },
                styles = OnboardingScreenStyles(
                    backgroundColor = parseColorOrDefault(
                        defaultBackgroundColor,
                        styles.backgroundColor
                    ),
                    progressColor = parseColorOrDefault(defaultTintColor, styles.progressColor),
                    textVerticalAlign = styles.textVerticalAlign,
                    textHorizAlign = styles.textHorizAlign,
                    textColor = parseColorOrDefault(defaultTintColor, styles.textColor),
                    imagePosition = styles.imagePosition,
                    extraValueLineClamp = styles.extraValueLineClamp,
                    extraValueFontSize = styles.extraValueFontSize
                ),
                null,
                onActionButtonClick = gapProvider
            )
        }

        // A snapshot state list lets Compose readers observe later additions or removals of
        // screens.
        val list = MutableItemList<OnboardingScreen>()
        list.addAll(screens)
        // Callbacks are mapped by position, not by name: onClick becomes onScreenShowed,
        // onPauseListener becomes onNext, onResumeListener becomes onPrevious, onSwipe becomes
        // onPressedStart and onAppear becomes onPressedEnd.
        return Onboarding(
            id = data.id,
            progressTimeToRead = data.progressTimeToRead,
            showOnStartup = data.showOnStartup,
            screens = list,
            onScreenShowed = onClick,
            onCloseButtonClick = onClickCloseButton,
            onNext = onPauseListener,
            onPrevious = onResumeListener,
            onPressedStart = onSwipe,
            onPressedEnd = onAppear
        )
    }

    // Accepts "#RGB" or "#RRGGBB" (with or without '#'); falls back to the default on parse errors.
    private fun parseColorOrDefault(defaultColor: ComposeColor, value: String): ComposeColor {
        var hexColor = value
        // For example, "fff" becomes "#fff" here and "#ffffff" below.
        if (!hexColor.startsWith("#")) {
            hexColor = "#$hexColor"
        }

        // A length of 4 means "#" plus three digits, and each digit is doubled, so "#f80" becomes
        // "#ff8800".
        if (hexColor.length == 4) {
            hexColor = "#" + hexColor.substring(1).map { char -> "$char$char" }
                .joinToString("")
        }

        return try {
            // Invalid hex digits raise NumberFormatException, a subclass of
            // IllegalArgumentException, so they fall back to the default too; unsupported lengths
            // also throw IllegalArgumentException.
            ComposeColor(Color.parseColor(hexColor))
        } catch (ignored: IllegalArgumentException) {
            defaultColor
        }
    }

    private fun String?.nonBlankOrNull(): String? {
        if (this == null) return null
        // For example, "  Hi " becomes "Hi", while "   " trims to "" and then returns null.
        val trimmed = this.trim().toString()
        return trimmed.ifEmpty { null }
    }
}
