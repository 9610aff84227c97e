package app.launch

import Vd.d_2
import androidx.lifecycle.k
import kotlinx.coroutines.CoroutineScope
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Wraps RepositoryCallLauncherH so that it runs through hostActivity's k call instead of directly.
 */
class RepositoryLifecycleLauncherI(
        private val hostActivity: AppActivity,
        private val repository: d_2,
        private val targetActivity: AppActivity,
) : suspend (CoroutineScope) -> Unit {

    // runs the call under hostActivity's lifecycle
    override suspend fun invoke(scope: CoroutineScope) {
        // The inner launcher is built with targetActivity as its host, so the dialog binds to the
        // target.
        hostActivity.k(RepositoryCallLauncherH(repository, targetActivity))
    }
}
