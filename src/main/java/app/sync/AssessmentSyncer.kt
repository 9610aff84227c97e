package app.sync

import app.preferences.AssessmentObserver
import app.preferences.SharedPrefsStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Emits the stored value, then every change, until the channel is closed.
internal suspend fun ProducerScope<Long>.syncAssessment(
    storage: SharedPrefsStore,
    initialValue: Long,
) {
    val value = storage.prefs.getLong("ASSESSMENT_KEY", initialValue)
    // Sending before observing means the first emission is always the stored value or
    // initialValue, even when the key is absent.
    send(value)
    val source = storage.observe("ASSESSMENT_KEY", AssessmentObserver({ trySend(it) }, storage, initialValue))
    // Suspends until the collector cancels or closes the channel, then unregisters the observer so
    // it stops calling trySend.
    awaitClose { source.close() }
}
