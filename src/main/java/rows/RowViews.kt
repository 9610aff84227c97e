package rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.Text
import app.R
import app.ui.compose.callComposable

/** A widget row that says its data could not be loaded (the benefits widget's failed state). */
object RowViews {
    @JvmStatic
    fun ErrorPlaceholder(changed: Int, composer: Composer) = composer.callComposable(@Composable {
        Box(GlanceModifier.fillMaxWidth(), Alignment.Center) { Text(LocalContext.current.getString(R.string.ui_error_placeholder)) }
    })
}
