package app.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ug.AnalyticsTracker
import kotlin.coroutines.Continuation

/**
 * The snowfall that a shake on the home tab starts (HomeFlowCollector mode 1 sets the tracker
 * active and launches this): it falls for a while, then the tracker goes inactive and the
 * activity fades its veil out.
 */
class HomeJob(
    private val tracker: AnalyticsTracker,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(SNOWFALL_MILLIS)
        tracker.active.value = false
        tracker.job = null
    }

    private companion object {
        const val SNOWFALL_MILLIS = 5_000L
    }
}
