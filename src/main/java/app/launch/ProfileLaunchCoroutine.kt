/*
 * Runs profileCollectCoroutine each time hostActivity reaches STARTED, cancels it when
 * hostActivity drops below STARTED, and suspends until hostActivity is destroyed.
 */
package app.launch

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.yandex.team.app.clean.app.AppActivity

suspend fun profileLaunchCoroutine(hostActivity: AppActivity, source: Flow<*>, activity: AppActivity) {
    hostActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        profileCollectCoroutine(source, activity);
    }
}
