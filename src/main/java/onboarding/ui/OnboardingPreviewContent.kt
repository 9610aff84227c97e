/*
 * Lists three fixed preview variants, each supplying its own Glance content through the abstract
 * Content method, so callers pick a constant and call Content(). ICON shows a 20 dp image that
 * depends on the active palette, HEADER wraps the shared header in a horizontally centered column,
 * and LOADING shows a spinner in the theme's primary accent color.
 */
package onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider

/**
 * Onboarding preview content
 */
enum class OnboardingPreviewContent {

    ICON {
        @Composable
        override fun Content() {
            // The icon variant depends on the active color palette
            val icon = if (AppTheme.colors == DarkColors) 2131231752 else 2131231753

            Image(
                provider = ImageProvider(icon),
                contentDescription = null,
                modifier = GlanceModifier.size(20.dp)
            )
        }
    },

    HEADER {
        @Composable
        override fun Content() {
            // This Column provides the ColumnScope receiver that OnboardingHeaderContent requires.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                OnboardingHeaderContent()
            }
        }
    },

    LOADING {
        @Composable
        override fun Content() {
            CircularProgressIndicator(color = ColorProvider(AppTheme.colors.accentColors.primary))
        }
    };

    /**
     * Content
     */
    @Composable
    abstract fun Content()
}
