package app.scope

import app.settings2.Storage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchChild
import kotlin.coroutines.CoroutineContext

/**
 * The application-wide coroutine scope: work launched here outlives screens, and one failed
 * child does not cancel the others. Koin's definition (DefinitionFunction case 1) builds it from
 * the debug-build marker, which the scope does not read.
 */
class AppScope(debugBuild: Storage? = null) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        launchChild(block = block)
}
