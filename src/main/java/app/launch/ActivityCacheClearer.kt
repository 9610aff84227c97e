/*
 * Builds a coroutine block that runs CacheClearer only while the owner is at least STARTED,
 * cancelling it on each stop and starting a fresh one on each start.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.yandex.team.app.clean.app.AppActivity

fun ActivityCacheClearer(
    owner: AppActivity,
    clearCachePeriodically: StateFlow<*>,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, CacheClearer(clearCachePeriodically, activity))
}
