/*
 * Collects repository into a fresh AppActivityEventCollector for hostActivity with the constant
 * 12, packaged as a suspend (CoroutineScope) -> Unit block that repeatOnLifecycle can take
 * directly.
 */
package app.launch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import ru.yandex.team.app.clean.app.AppActivity

class RepositoryCallLauncherD(
        private val repository: Flow<*>,
        private val hostActivity: AppActivity,
) : suspend (CoroutineScope) -> Unit {

    // hands an activity-bound collector to the repository
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled; the scope
        // argument is not used.
        repository.collect(AppActivityEventCollector(hostActivity, 12))
    }
}
