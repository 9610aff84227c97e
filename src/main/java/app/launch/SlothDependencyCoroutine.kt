package app.launch

import kotlinx.coroutines.flow.Flow
import app.sync2.LoginRequestCollector as EventCollector
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults as l_2

/**
 * Collects source with an EventCollector with tag 23 and the given dependencies.
 */
suspend fun slothDependencyCoroutine(source: Flow<*>, dependencies: l_2) {
    source.collect(EventCollector(23, dependencies));
}
