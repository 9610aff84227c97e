/*
 * Gates work on the StateFlow store by hostActivity's lifecycle, handing store and targetActivity
 * to StoreLifecycleTask rather than to a StoreCallLauncher as the M and O launchers do.
 */
package app.launch

import kotlinx.coroutines.flow.StateFlow as o0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import ru.yandex.team.app.clean.app.AppActivity

class StoreLifecycleLauncherA(
        private val hostActivity: AppActivity,
        private val store: o0_2<*>,
        private val targetActivity: AppActivity,
) : suspend (CoroutineScope) -> Unit {

    // runs the task under hostActivity's lifecycle
    override suspend fun invoke(scope: CoroutineScope) {
        // The task restarts on every entry to STARTED and is cancelled below it. invoke returns
        // only once hostActivity is destroyed.
        hostActivity.repeatOnLifecycle(Lifecycle.State.STARTED, StoreLifecycleTask(store, targetActivity))
    }
}
