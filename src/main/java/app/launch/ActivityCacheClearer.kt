package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.k
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Wraps CacheClearer so owner.k, not the caller, decides when the periodic clearing collection
 * runs.
 */
fun ActivityCacheClearer(
    owner: AppActivity,
    clearCachePeriodically: StateFlow,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    owner.k(CacheClearer(clearCachePeriodically, activity))
}
