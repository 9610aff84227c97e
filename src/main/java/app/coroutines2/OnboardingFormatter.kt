package app.coroutines2

import analytics.AnalyticsReporter
import app.core.AnalyticsError
import app.core.Platform
import onboarding.OnboardingScreen
import onboarding.OnboardingScreenButton
import onboarding.OnboardingScreenStyles
import app.onboarding.OnboardingScreens
import onboarding.serializer.Alignment
import app.onboarding.dto.ImagePosition
import app.onboarding.dto.ImageSize
import onboarding.serializer.ItemStyle
import onboarding.serializer.OnboardingData
import onboarding.serializer.TextSize
import app.session.AnalyticsParams
import kotlinx.serialization.json.Json

class OnboardingFormatter(
    private val json: Json,
    private val logger: AnalyticsReporter,
) {

    /**
     * Screens are ordered by appType and their items by order before mapping.
     */
    fun format(onboarding: OnboardingData): OnboardingScreens {
        val styles = DEFAULT_STYLES
        return OnboardingScreens(
            sequence = onboarding.sequence,
            slug = onboarding.slug,
            version = onboarding.version,
            screens = onboarding.screens
                .sortedBy { it.appType }
                .map { i ->
                    val styles = try {
                        (i.styles?.let { json.decodeFromString(ItemStyle.serializer(), it) }) ?: styles
                    } catch (error: Exception) {
                        // A style string that fails to parse is reported and the screen keeps the
                        // default styles instead of failing the whole onboarding.
                        logger.reportError(
                            event = "onboarding_styles_parse_error",
                            feature = "onboarding",
                            error = AnalyticsError(null),
                            comment = "Ошибка парсинга стилей онбординга (В iOS как таковой ошибки нет, подставятся значения по умолчанию)",
                            params = AnalyticsParams.of(Platform.ANDROID)
                        )
                        // Falls back to the outer styles, which is DEFAULT_STYLES.
                        styles
                    }
                    // Each style field that is still null after parsing gets its own default
                    // below, so a partial style object is still valid; lineClamp defaults to 1.
                    OnboardingScreen(
                        data = i.data,
                        slug = i.slug,
                        app_type = i.appType,
                        custom_title = i.customTitle,
                        custom_description = i.customDescription,
                        enabled = i.enabled,
                        title = i.title,
                        description = i.description,
                        items = i.items.sortedBy { it.order }.map { item -> OnboardingScreenButton(item.id, item.title, item.description, item.order, item.link, item.type) },
                        styles = OnboardingScreenStyles(
                            background_color = styles.backgroundColor ?: "#FFFFFF",
                            animation_color = styles.animationColor ?: "#000000",
                            vertical_align = styles.verticalAlign ?: DEFAULT_POSITION,
                            horizontal_align = styles.horizontalAlign ?: DEFAULT_SIDE,
                            text_color = styles.textColor ?: "#000000",
                            image_position = styles.imagePosition ?: DEFAULT_HEIGHT,
                            line_clamp = styles.lineClamp?.toInt() ?: 1,
                            image_size = styles.imageSize ?: DEFAULT_SIZE,
                        )
                    )
                }
        )
    }

    companion object {
        val DEFAULT_SIZE = ImageSize.SIZE_7XL
        val DEFAULT_HEIGHT = ImagePosition.FULL_HEIGHT

        val DEFAULT_POSITION = Alignment.TOP
        val DEFAULT_SIDE = TextSize.LEFT

        /**
         * An empty ItemStyle, so every field falls through to the per-field defaults in format.
         */
        val DEFAULT_STYLES = ItemStyle()
    }
}
