/*
 * Restarts screenCollectCoroutine (the tag 2 collector) whenever hostActivity reaches STARTED,
 * cancels it below STARTED, and suspends until hostActivity is destroyed.
 */
package app.launch

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.yandex.team.app.clean.app.AppActivity

suspend fun profileStartCoroutine(hostActivity: AppActivity, source: Flow<*>, activity: AppActivity) {
    hostActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        screenCollectCoroutine(source, activity);
    }
}
