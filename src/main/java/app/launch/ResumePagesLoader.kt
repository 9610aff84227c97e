/*
 * Runs EventEmitter on the pages flow under repeatOnLifecycle, so page values reach the activity
 * only while the owner is STARTED, not only while it is resumed.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.yandex.team.app.clean.app.AppActivity

fun ResumePagesLoader(
    owner: AppActivity,
    pagesRepository: Flow<*>,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, EventEmitter(pagesRepository, activity))
}
