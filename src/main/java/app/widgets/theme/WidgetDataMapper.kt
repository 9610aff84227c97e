package app.widgets.theme

import app.locale.LanguageResolver
import app.snapshot.MutableItemList
import app.ui.helpers.toStringWrapper
import app.ui.support.Callback
import onboarding.OnboardingData
import onboarding2.Onboarding
import onboarding2.OnboardingScreen
import onboarding2.OnboardingScreenButton
import onboarding2.OnboardingScreenStyles
import android.graphics.Color

class WidgetDataMapper(localeProvider: LanguageResolver) {
    /**
     * The language is read once at construction, so a later locale change needs a new mapper.
     */
    private val isRussian = localeProvider.currentLanguage() == "ru"

    fun buildWidgetData(
        data: OnboardingData,
        onClick: Callback,
        gapProvider: wc.q_2,
        onClickCloseButton: wc.o_2,
        onPauseListener: Callback,
        onResumeListener: Callback,
        onSwipe: wc.a_2,
        onAppear: wc.a_2
    ): Onboarding {
        val screens = data.screens.map { screen ->
            val title = (if (isRussian) screen.titleRu else screen.titleEn).nonBlankOrNull()
            val description =
                (if (isRussian) screen.descriptionRu else screen.descriptionEn).nonBlankOrNull()
            // Images are not blank-checked, unlike title and description.
            val image = if (isRussian) screen.imageRu else screen.imageEn
            val externalValue = screen.externalValue
            val styles = screen.styles

            val defaultTintColor = A0.s_2.b
            val defaultBackgroundColor = A0.s_2.e

            OnboardingScreen(
                id = data.id,
                externalId = externalValue,
                title = title?.toStringWrapper(),
                description = description?.toStringWrapper(),
                needsCloseButton = screen.needsCloseButton,
                image = image,
                aspectRatio = null,
                buttons = screen.buttons.map { button ->
                    OnboardingScreenButton(
                        title = (if (isRussian) button.titleRu else button.titleEn).toStringWrapper(),
                        actionType = button.actionType,
                        actionValue = button.actionValue,
                        buttonType = button.buttonType
                    )
                },
                styles = OnboardingScreenStyles(
                    backgroundColor = parseColorOrDefault(
                        defaultBackgroundColor,
                        styles.backgroundColor
                    ),
                    closeColor = parseColorOrDefault(defaultTintColor, styles.closeColor),
                    paginatorActiveColor = parseColorOrDefault(defaultTintColor, styles.paginatorActiveColor),
                    titleColor = styles.titleColor,
                    descriptionColor = styles.descriptionColor,
                    imageScaleType = styles.imageScaleType,
                    imagePosition = styles.imagePosition,
                    imagePaddingBottom = styles.imagePaddingBottom
                ),
                null,
                gapProvider = gapProvider
            )
        }

        val list = MutableItemList()
        // Screens keep the order of data.screens.
        list.addAll(screens)
        return Onboarding(
            id = data.id,
            progressTimeToRead = data.progressTimeToRead,
            showOnStartup = data.showOnStartup,
            screens = list,
            onClick = onClick,
            onClickCloseButton = onClickCloseButton,
            onPauseListener = onPauseListener,
            onResumeListener = onResumeListener,
            onSwipe = onSwipe,
            onAppear = onAppear
        )
    }

    // Accepts "#RGB" or "#RRGGBB" (with or without '#'); falls back to the default on parse errors.
    private fun parseColorOrDefault(defaultColor: Long, value: String): Long {
        var hexColor = value
        if (!hexColor.startsWith("#")) {
            hexColor = "#$hexColor"
        }

        // A length of 4 here means "#RGB", which is widened per digit: "#1af" becomes "#11aaff".
        if (hexColor.length == 4) {
            hexColor = "#" + hexColor.substring(1).map { char -> "$char$char" }
                .joinToString("")
        }

        return try {
            A0.H_2.c(Color.parseColor(hexColor))
        } catch (ignored: IllegalArgumentException) {
            defaultColor
        }
    }

    private fun String?.nonBlankOrNull(): String? {
        if (this == null) return null
        val trimmed = this.trim().toString()
        return trimmed.ifEmpty { null }
    }
}
