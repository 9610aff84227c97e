package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** A group of a screen's colours, strongest first. */
class ColorShades(val primary: Color, val secondary: Color, val tertiary: Color, val quaternary: Color)

/** The edit screens' colours: fills of buttons and dividers, the accent of progress, and text. */
class ScreenColors(val fillColors: ColorShades, val accentColors: ColorShades, val textColors: ColorShades)

/**
 * The colours the absence editor's screen reads (EditGapBody, ButtonText, ItemDivider), taken from
 * the Material theme in place.
 */
object LocalColors {
    val current: ScreenColors
        @Composable
        @ReadOnlyComposable
        get() {
            val scheme = MaterialTheme.colorScheme
            return ScreenColors(
                fillColors = ColorShades(scheme.primaryContainer, scheme.surfaceVariant, scheme.surfaceContainerHigh, scheme.surfaceContainer),
                accentColors = ColorShades(scheme.primary, scheme.secondary, scheme.tertiary, scheme.outlineVariant),
                textColors = ColorShades(scheme.onSurface, scheme.onSurfaceVariant, scheme.outline, scheme.outlineVariant),
            )
        }
}
