/*
 * Works like ErrorEmitter but collects the events flow, and the collector gets a different integer
 * argument.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.yandex.team.app.clean.app.AppActivity

fun EventEmitter(
    eventsRepository: Flow<*>,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    eventsRepository.collect(AppActivityEventCollector(activity, 9))
}
