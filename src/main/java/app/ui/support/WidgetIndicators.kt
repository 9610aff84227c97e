package app.ui.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxWidth
import app.ui.compose.callComposable

/**
 * The widget member of UiHelpers that the benefits widget's layout (app/ui/compose/VelroZoContent)
 * calls; the merged UiHelpers.kt beside it stays out of the build.
 */
object UiHelpers {
    /** A progress indicator across the widget; a tap runs [onClick]. */
    @JvmStatic
    fun LoadingIndicator(onClick: Action, composer: Composer, changed: Int) = composer.callComposable(@Composable {
        Box(GlanceModifier.fillMaxWidth().clickable(onClick), Alignment.Center) { CircularProgressIndicator() }
    })

    /** The calendar widget's failed load (its layout's Failure state): its message across the widget; a tap runs [onClick] (the refresh). */
    @JvmStatic
    fun ThemedSurface(onClick: Action, composer: Composer, changed: Int) = composer.callComposable(@Composable {
        Box(GlanceModifier.fillMaxWidth().clickable(onClick), Alignment.Center) {
            androidx.glance.text.Text(androidx.glance.LocalContext.current.getString(app.R.string.calendar_widget_error))
        }
    })
}
