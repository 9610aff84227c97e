/*
 * Feeds holder into an AppActivityEventCollector tagged 1; a StateFlow never completes, so only
 * cancellation ends this.
 */
package app.launch

import kotlinx.coroutines.flow.StateFlow as o0_2
import ru.yandex.team.app.clean.app.AppActivity

suspend fun configCollectCoroutine(holder: o0_2<*>, activity: AppActivity) {
    holder.collect(AppActivityEventCollector(activity, 1));
}
