/*
 * Collects source into an AppActivityEventCollector tagged 4, suspending until the flow ends.
 */
package app.launch

import kotlinx.coroutines.flow.Flow
import ru.yandex.team.app.clean.app.AppActivity

suspend fun profileCollectCoroutine(source: Flow<*>, activity: AppActivity) {
    source.collect(AppActivityEventCollector(activity, 4));
}
