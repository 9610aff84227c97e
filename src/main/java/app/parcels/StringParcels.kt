/*
 * Supplies the widget's loading content as a static entry point: Content passes its composer to
 * callComposable, which runs a Glance Box that fills the available space and centers one circular
 * progress indicator.
 */
package app.parcels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import app.ui.compose.callComposable

/** The calendar widget's loading content (its layout's Loading state). */
object StringParcels {
    @JvmStatic
    fun Content(changed: Int, composer: Composer) = composer.callComposable(@Composable {
        Box(GlanceModifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
    })
}
