package backgrounds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.background
import app.ui.compose.callComposable

/** The widget's background under its content, from the theme of the composition [composer] runs. */
object Backgrounds {
    @JvmStatic
    fun applyBackground(modifier: GlanceModifier, composer: Composer): GlanceModifier {
        var result = modifier
        composer.callComposable(@Composable { result = modifier.background(GlanceTheme.colors.widgetBackground) })
        return result
    }
}
