/*
 * Runs StartPagesCollector on the pages flow inside repeatOnLifecycle at STARTED, so it is
 * cancelled on each stop and launched again on each start.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.yandex.team.app.clean.app.AppActivity

fun StartPagesLoader(
    owner: AppActivity,
    pagesRepository: Flow<*>,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, StartPagesCollector(pagesRepository, activity))
}
