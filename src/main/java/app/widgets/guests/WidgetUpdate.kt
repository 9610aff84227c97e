package app.widgets.guests

import androidx.datastore.preferences.core.MutablePreferences
import guests.widget.ElraNexReceiver
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import state.State

/** The widget's state serializer (the sealed ElraNexStateVO form). */
@Suppress("UNCHECKED_CAST")
val guestsStateSerializer: KSerializer<State>
    get() = State.Companion.serializer() as KSerializer<State>

/**
 * Writes the state, as JSON, under the widget's state key of one widget's Glance preferences.
 */
fun widgetUpdate(state: State): suspend (MutablePreferences) -> Unit = { prefs ->
    prefs[ElraNexReceiver.stateKey] = Json.encodeToString(guestsStateSerializer, state)
}
