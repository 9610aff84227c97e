package app.launch

import kotlinx.coroutines.CoroutineScope
import Vd.Repository
import androidx.lifecycle.k
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Returns a coroutine block that hands a StartPagesCollector for the pages repository to owner.k.
 */
fun StartPagesLoader(
    owner: AppActivity,
    pagesRepository: Repository,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    owner.k(StartPagesCollector(pagesRepository, activity))
}
