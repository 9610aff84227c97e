package evdebex

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.datastore.preferences.core.Preferences
import androidx.glance.currentState
import app.calendar.widget.MidaTroBody
import kotlinx.serialization.json.Json
import widget.midaTroStateSerializer

/**
 * The image-of-the-day widget: the first commit's content (ContentLambda kind 1, MidaTroBody) over
 * the stored state and an updater that decodes its image; with nothing stored there is no widget to
 * refresh yet, so the content starts the first fetch. Each stored value gets a content of its own.
 */
@Composable
internal fun MidaTroContent(context: Context, widget: MidaTro) {
    val json = currentState<Preferences>()[MidaTro.imageKey]
    val stored = json?.let { Json.decodeFromString(midaTroStateSerializer, it) }
    val shown = remember { mutableStateOf<MidaTroState>(MidaTroLoading) }
    key(json) {
        val updater = stored?.let { MidaTroUpdater(widget, it, context, shown) }
        MidaTroBody(if (stored == null) null else widget, context, updater, shown)
    }
}
