/*
 * Lays out the calendar widget's no-permission state as a Glance column that fills the widget and
 * is centred both ways, with a shared composable lambda as its content.
 */
package app.evdebex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import app.calendar.ui.ComposableSingletons
import app.ui.compose.callComposable

/** The calendar widget's content without the calendar permission (its layout's NoPermissions state). */
object EvdeBexComponent {
    @JvmStatic
    fun Content(changed: Int, composer: Composer) = composer.callComposable(@Composable {
        Column(GlanceModifier.fillMaxSize(), Alignment.CenterVertically, Alignment.CenterHorizontally) {
            // The lambda gets the column scope, the current composer and 0 as its changed flags.
            ComposableSingletons.contentLambda.invoke(this, currentComposer, 0)
        }
    })
}
