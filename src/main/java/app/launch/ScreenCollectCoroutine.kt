/*
 * Collects source into an AppActivityEventCollector tagged 2, suspending until the flow ends.
 */
package app.launch

import kotlinx.coroutines.flow.Flow
import ru.yandex.team.app.clean.app.AppActivity

suspend fun screenCollectCoroutine(source: Flow<*>, activity: AppActivity) {
    source.collect(AppActivityEventCollector(activity, 2));
}
