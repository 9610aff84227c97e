/*
 * Runs ErrorEmitter under repeatOnLifecycle, so errors are collected only while the owner is
 * STARTED and collection restarts on each start; the block itself suspends until the owner is
 * destroyed.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.yandex.team.app.clean.app.AppActivity

fun ResumeErrorLoader(
    owner: AppActivity,
    errorsRepository: Flow<*>,
    activity: AppActivity
): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, ErrorEmitter(errorsRepository, activity))
}
