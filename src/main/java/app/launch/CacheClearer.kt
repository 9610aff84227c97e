/*
 * Builds a coroutine block that hands each cache-clear state value to an activity event collector.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Collecting a StateFlow never completes, so the block runs until its scope is cancelled.
 */
fun CacheClearer(
    clearCachePeriodically: StateFlow<*>,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    clearCachePeriodically.collect(AppActivityEventCollector(activity, 8))
}
