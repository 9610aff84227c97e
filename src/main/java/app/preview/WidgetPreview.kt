/*
 * Renders one Glance column that fills the widget and centers its content, and the state's case
 * picks what goes in it. The whole column is the click target for EvdeBexRefreshAction, so a tap
 * reaches that action whether the image, the error text or the placeholder is showing.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.text.Text
import app.R
import app.loading.LoadingPlaceholder
import app.widgetpreview.WidgetPreviewState
import evdebex.MidaTroError
import evdebex.MidaTroLoading
import evdebex.MidaTroSuccess
import ru.yandex.team.app.clean.features.widgets.evdeBex.ui.EvdeBexRefreshAction

/** The image-of-the-day widget's preview: the image and its name; a tap fetches it again. */
object WidgetPreview {
    @Composable
    fun WidgetPreview(state: WidgetPreviewState) {
        // The Glance context is read here because the error branch needs it to resolve its string
        // resource.
        val context = LocalContext.current
        Column(
            modifier = GlanceModifier.fillMaxSize().clickable(actionRunCallback<EvdeBexRefreshAction>()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Success is matched by type because it carries the image and the name; error and
            // loading are matched as single values.
            when (state) {
                is MidaTroSuccess -> {
                    // The name serves as the image's content description and again as the visible
                    // caption under the 80 dp image.
                    Image(ImageProvider(state.image), state.name, GlanceModifier.size(80.dp))
                    Text(state.name)
                }
                MidaTroError -> Text(context.getString(R.string.midatro_widget_error))
                MidaTroLoading -> LoadingPlaceholder.Placeholder()
            }
        }
    }
}
