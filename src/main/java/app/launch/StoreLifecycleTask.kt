package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import ru.yandex.team.app.clean.app.AppActivity

/** The started-state block of StoreLifecycleLauncherA: the state [store] goes to the activity's collector of kind 1. */
class StoreLifecycleTask(
    private val store: StateFlow<*>,
    private val activity: AppActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = configCollectCoroutine(store, activity)
}
