package app.sync

import app.preferences.ActionRunner
import app.preferences.SharedPrefsStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Emits the stored value, then every change, until the channel is closed.
internal suspend fun ProducerScope<String?>.syncPerson(storage: SharedPrefsStore) {
    // Emits the stored string, or null if unset, before any change notifications.
    send(storage.getString("PERSON_KEY"))
    val source = storage.observe("PERSON_KEY", ActionRunner(0, { trySend(it) }, storage))
    // Without awaitClose the producer would return and the observer would never be closed.
    awaitClose { source.close() }
}
