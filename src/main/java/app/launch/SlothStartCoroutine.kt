/*
 * Each time hostActivity reaches STARTED, runs slothDependencyCoroutine, which collects source
 * with an EventCollector tagged 23 holding dependencies; dropping below STARTED cancels it.
 */
package app.launch

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults as l_2
import ru.yandex.team.app.clean.app.AppActivity

suspend fun slothStartCoroutine(hostActivity: AppActivity, source: Flow<*>, dependencies: l_2) {
    hostActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        slothDependencyCoroutine(source, dependencies);
    }
}
