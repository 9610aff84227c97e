package app.sync

import app.preferences.ActionRunner
import app.preferences.SharedPrefsStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Emits the stored value, then every change, until the channel is closed.
internal suspend fun ProducerScope<Long?>.syncPersonUpdatedAt(storage: SharedPrefsStore) {
    // The current value goes out first, so collectors see null when the key is unset rather than
    // waiting for a change.
    send(storage.getLong("PERSON_UPDATED_AT_KEY"))
    val source = storage.observe("PERSON_UPDATED_AT_KEY", ActionRunner(1, { trySend(it) }, storage))
    // Closing the source on channel close keeps the observer from outliving the flow.
    awaitClose { source.close() }
}
