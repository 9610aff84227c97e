package evdebex

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.text.Text
import app.R
import kotlinx.serialization.json.Json
import ru.yandex.team.app.clean.features.widgets.evdeBex.ui.EvdeBexRefreshAction
import widget.midaTroStateSerializer

/**
 * The image-of-the-day widget: the stored state, its image decoded by MidaTroUpdater; with no
 * state stored yet, the first fetch and the hourly work are started once.
 */
@Composable
internal fun MidaTroContent(context: Context, widget: MidaTro) {
    val json = currentState<Preferences>()[MidaTro.imageKey]
    val stored = json?.let { Json.decodeFromString(midaTroStateSerializer, it) }
    val shown = remember { mutableStateOf<MidaTroState>(MidaTroLoading) }
    // Once per session: the fetch's own writes of the state would otherwise cancel it.
    LaunchedEffect(Unit) { if (stored == null) scheduleEvdeBexWork(context) }
    LaunchedEffect(json) { if (stored != null) MidaTroUpdater(widget, stored, context, shown).update() }
    Column(
        modifier = GlanceModifier.fillMaxSize().clickable(actionRunCallback<EvdeBexRefreshAction>()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (val state = shown.value) {
            is MidaTroSuccess -> {
                Image(ImageProvider(state.image), state.name, GlanceModifier.size(80.dp))
                Text(state.name)
            }
            MidaTroError -> Text(context.getString(R.string.midatro_widget_error))
            MidaTroLoading -> Text(context.getString(R.string.guests_widget_loading))
        }
    }
}
