package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchChild
import kotlin.coroutines.CoroutineContext

/**
 * The application-wide coroutine scope: work launched here outlives screens, and one failed
 * child does not cancel the others.
 */
class AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        launchChild(block = block)
}
