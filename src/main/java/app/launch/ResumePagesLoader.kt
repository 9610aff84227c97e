package app.launch

import kotlinx.coroutines.CoroutineScope
import Vd.Repository
import androidx.lifecycle.k
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Hands EventEmitter to owner.k, so pages emissions go through the code 9 path, not
 * StartPagesCollector.
 */
fun ResumePagesLoader(
    owner: AppActivity,
    pagesRepository: Repository,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    owner.k(EventEmitter(pagesRepository, activity))
}
