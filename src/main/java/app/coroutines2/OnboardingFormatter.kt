/*
 * Maps raw onboarding data to display screens, sorting screens and their buttons by position. Each
 * screen's optional style JSON is decoded into a style object, and any missing field falls back to
 * a constant from the companion. A style that is absent or fails to decode is replaced by the
 * default style object. A decode failure is reported as an analytics event instead of propagating,
 * so formatting continues with the next screens.
 */
package app.coroutines2

import analytics.AnalyticsReporter
import tracking.AnalyticsError
import tracking.Platform
import onboarding.OnboardingScreen
import onboarding.OnboardingScreenButton
import onboarding.OnboardingScreenStyles
import app.onboarding.OnboardingScreens
import onboarding.serializer.Alignment
import onboarding.serializer.PageLoadAction as ImagePosition
import onboarding.serializer.FontSize as ImageSize
import onboarding.serializer.ScreenStylesResponse as ItemStyle
import onboarding.serializer.OnboardingData
import onboarding.serializer.TextSize
import kotlinx.serialization.json.Json

class OnboardingFormatter(
    private val json: Json,
    private val logger: AnalyticsReporter,
) {

    /**
     * Screens and their buttons are ordered by position before mapping.
     */
    fun format(onboarding: OnboardingData): OnboardingScreens {
        // This is the fallback style for each screen. The per-screen styles below shadow this
        // name, but inside their own initializer and catch block, styles still refers to this
        // default.
        val styles = DEFAULT_STYLES
        return OnboardingScreens(
            id = onboarding.id,
            progressTimeToRead = onboarding.progressTimeToReadSec,
            showOnStartup = onboarding.showOnStartup,
            screens = onboarding.screens
                .sortedBy { it.position }
                .map { i ->
                    val styles = try {
                        (i.styleJson?.let { json.decodeFromString(ItemStyle.serializer(), it) }) ?: styles
                    } catch (error: Exception) {
                        // This runs only when decoding throws. A null styleJson takes the default
                        // without logging.
                        logger.reportEvent(
                            event = "onboarding_styles_parse_error",
                            component = "onboarding",
                            source = AnalyticsError(null),
                            message = "Ошибка парсинга стилей онбординга (В iOS как таковой ошибки нет, подставятся значения по умолчанию)",
                            platforms = setOf(Platform.ANDROID)
                        )
                        styles
                    }
                    // Buttons are sorted by position and copied into a new ArrayList. Every null
                    // style field is filled here: colors with fixed hex strings, and alignments,
                    // image position and font size with companion constants. The line clamp is
                    // converted to Int, or set to 1 when absent.
                    OnboardingScreen(
                        externalValue = i.externalValue,
                        titleRu = i.titleRu,
                        titleEn = i.titleEn,
                        descriptionRu = i.descriptionRu,
                        descriptionEn = i.descriptionEn,
                        needsCloseButton = i.needsCloseButton,
                        imageRu = i.imageRu,
                        imageEn = i.imageEn,
                        buttons = ArrayList(i.buttons.sortedBy { it.position }.map { item -> OnboardingScreenButton(item.id, item.titleRu, item.titleEn, item.actionType, item.actionValue, item.type) }),
                        styles = OnboardingScreenStyles(
                            backgroundColor = styles.backgroundColor ?: "#FFFFFF",
                            progressColor = styles.progressColor ?: "#000000",
                            textVerticalAlign = styles.textVerticalAlign ?: DEFAULT_POSITION,
                            textHorizAlign = styles.textHorizAlign ?: DEFAULT_SIDE,
                            textColor = styles.textColor ?: "#000000",
                            imagePosition = styles.imagePosition ?: DEFAULT_HEIGHT,
                            extraValueLineClamp = styles.extraValueLineClamp?.toInt() ?: 1,
                            extraValueFontSize = styles.extraValueFontSize ?: DEFAULT_SIZE,
                        )
                    )
                }
        )
    }

    /**
     * These defaults apply when a decoded style leaves a field null. DEFAULT_STYLES is built with
     * its no-argument constructor and serves screens without usable style JSON.
     */
    companion object {
        val DEFAULT_SIZE = ImageSize.SIZE_7XL
        val DEFAULT_HEIGHT = ImagePosition.FULL_HEIGHT

        val DEFAULT_POSITION = Alignment.TOP
        val DEFAULT_SIDE = TextSize.LEFT

        val DEFAULT_STYLES = ItemStyle()
    }
}
