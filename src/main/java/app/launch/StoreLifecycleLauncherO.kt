/*
 * Gates collection of the StateFlow store on hostActivity's lifecycle, while StoreCallLauncherN
 * does the collecting into a collector bound to targetActivity.
 */
package app.launch

import kotlinx.coroutines.flow.StateFlow as o0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import ru.yandex.team.app.clean.app.AppActivity

class StoreLifecycleLauncherO(
        private val hostActivity: AppActivity,
        private val store: o0_2<*>,
        private val targetActivity: AppActivity,
) : suspend (CoroutineScope) -> Unit {

    // runs the call under hostActivity's lifecycle
    override suspend fun invoke(scope: CoroutineScope) {
        // StoreCallLauncherN never finishes by itself, so it runs from STARTED until the lifecycle
        // drops below it. It is then cancelled and relaunched on the next start, until
        // destruction.
        hostActivity.repeatOnLifecycle(Lifecycle.State.STARTED, StoreCallLauncherN(store, targetActivity))
    }
}
