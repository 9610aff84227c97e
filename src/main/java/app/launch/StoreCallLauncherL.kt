/*
 * Collects the StateFlow store into a fresh AppActivityEventCollector for hostActivity with the
 * constant 16, as a suspend block usable by repeatOnLifecycle.
 */
package app.launch

import kotlinx.coroutines.flow.StateFlow as o0_2
import kotlinx.coroutines.CoroutineScope
import ru.yandex.team.app.clean.app.AppActivity

class StoreCallLauncherL(
        private val store: o0_2<*>,
        private val hostActivity: AppActivity,
) : suspend (CoroutineScope) -> Unit {

    // hands an activity-bound collector to the store
    override suspend fun invoke(scope: CoroutineScope) {
        // A StateFlow never completes, so this suspends until the calling coroutine is cancelled.
        store.collect(AppActivityEventCollector(hostActivity, 16))
    }
}
