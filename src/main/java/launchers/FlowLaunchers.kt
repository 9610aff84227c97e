package launchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

object FlowLaunchers {
    /** Collects the flow with the collector in a coroutine of the scope (it outlives the caller). */
    @JvmStatic
    fun collectIn(flow: Flow<Any?>, scope: CoroutineScope, collector: FlowCollector<Any?>): Job =
        scope.launch { flow.collect(collector) }
}
