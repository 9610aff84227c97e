package app.launch

import kotlinx.coroutines.flow.Flow
import app.sync2.EventCollector
import com.yandex.passport.sloth.ui.dependencies.l_2

/**
 * Passes source.b an EventCollector with tag 23 and the given dependencies.
 */
suspend fun slothDependencyCoroutine(source: Flow<*>, dependencies: l_2) {
    source.b(EventCollector(23, dependencies));
}
