/*
 * Draws the guest Wi-Fi widget in Glance from the JSON state stored under
 * ElraNexReceiver.stateKey, decoded again on each composition. A success shows its QR bytes as an
 * 80 dp image with the password below it, an error shows the error string, and any other state
 * shows the loading string. A tap anywhere runs GuestsRefreshAction. When nothing is stored, a
 * one-time effect runs GuestsWorkScheduler.
 */
package guests.content

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.dp
import app.widgets.guests.guestsStateSerializer
import guests.widget.ElraNexReceiver
import guests.widget.GuestsWorkScheduler
import kotlinx.serialization.json.Json
import app.R
import ru.yandex.team.app.clean.features.widgets.guests.ui.GuestsRefreshAction
import state.ErrorState
import state.Success

/**
 * The guest Wi-Fi widget: the network's QR code and password from the stored state; with no state
 * stored yet, the first refresh and the hourly work are started once.
 */
@Composable
fun GuestsContent(context: Context) {
    // Null until something is written under the key, so a fresh widget shows the loading text and
    // starts the scheduler.
    val json = currentState<Preferences>()[ElraNexReceiver.stateKey]
    val state = json?.let { Json.decodeFromString(guestsStateSerializer, it) }
    // Kept in the composition: the refresh's own loading state would otherwise cancel it.
    LaunchedEffect(Unit) { if (state == null) GuestsWorkScheduler(context).run() }
    // The clickable sits on the whole column, so taps on the image, the text or empty space all
    // start the same refresh callback.
    Column(
        modifier = GlanceModifier.fillMaxSize().clickable(actionRunCallback<GuestsRefreshAction>()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (state) {
            is Success -> {
                // Decoded anew on every composition, reading the whole array from offset 0.
                val bitmap = BitmapFactory.decodeByteArray(state.qr, 0, state.qr.size)
                Image(
                    provider = ImageProvider(bitmap),
                    contentDescription = context.getString(R.string.guests_widget_title),
                    modifier = GlanceModifier.size(80.dp),
                )
                Text(state.password)
            }
            is ErrorState -> Text(context.getString(R.string.guests_widget_error))
            else -> Text(context.getString(R.string.guests_widget_loading))
        }
    }
}
