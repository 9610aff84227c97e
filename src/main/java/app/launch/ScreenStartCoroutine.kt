/*
 * Each time hostActivity reaches STARTED, runs a DaysLimitException built from source, null and
 * activity as the repeating block, and suspends until hostActivity is destroyed.
 */
package app.launch

import kotlinx.coroutines.flow.SharedFlow as V_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.yandex.team.app.clean.app.AppActivity

suspend fun screenStartCoroutine(hostActivity: AppActivity, source: V_2<*>, activity: AppActivity) {
    hostActivity.repeatOnLifecycle(Lifecycle.State.STARTED, DaysLimitException(source, null, activity))
}
