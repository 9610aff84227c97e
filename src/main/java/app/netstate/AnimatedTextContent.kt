/*
 * Provides an invoke extension on AnimatedContentScope that draws the given text in a Text using
 * the theme's primary text colour and body-large style.
 */
package app.netstate

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeDefaults
import app.theme.Typography

object AnimatedTextContent {
    @Composable
    operator fun AnimatedContentScope.invoke(targetText: String) {
        Text(text = targetText, color = ThemeDefaults.colors.textColors.primary, style = with(Typography) { bodyLargeText })
    }
}
