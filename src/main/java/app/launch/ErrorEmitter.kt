package app.launch

import kotlinx.coroutines.CoroutineScope
import Vd.Repository
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Forwards every error emission to the activity through ActivityCollector with code 10.
 */
fun ErrorEmitter(
    errorsRepository: Repository,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    errorsRepository.collect(AppActivityEventCollector(activity, 10))
}
