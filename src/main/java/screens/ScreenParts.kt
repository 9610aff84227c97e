/*
 * Draws a 24 dp refresh image for a Glance widget. The image's content description is the
 * localized refresh string, read through the widget's LocalContext. The composable body is handed
 * to callComposable on the given composer.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.action.Action
import androidx.glance.layout.size
import app.R
import app.ui.compose.callComposable

/** The widget's refresh icon (the benefits widget's lower box); a tap runs [onClick]. */
object ScreenParts {
    /**
     * Static, so Java callers can call it with an explicit composer.
     */
    @JvmStatic
    fun RefreshIcon(onClick: Action, composer: Composer, changed: Int) = composer.callComposable(@Composable {
        Image(
            ImageProvider(R.drawable.ui_refresh_icon),
            LocalContext.current.getString(R.string.ui_refresh),
            GlanceModifier.size(24.dp).clickable(onClick),
        )
    })
}
