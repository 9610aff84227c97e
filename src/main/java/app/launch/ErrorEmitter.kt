/*
 * Builds a coroutine block that passes each value of the errors flow to an activity event
 * collector, returning only once the flow completes.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.yandex.team.app.clean.app.AppActivity

fun ErrorEmitter(
    errorsRepository: Flow<*>,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    errorsRepository.collect(AppActivityEventCollector(activity, 10))
}
