package dispatch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Case 9 of the merged ContinuationDispatcher kept apart (the rest of that class waits on other
 * parts): the latest values of [function]'s flows, merged by the transform in [payload] (what
 * ContinuationDispatcher(flows, transform) builds).
 */
class CombinedFlow(
    val function: Any?,
    val payload: Any?,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing is emitted until every flow in the array has produced at least once; an
        // empty array emits nothing.
        combine(*(function as Array<Flow<Any?>>)) { values ->
            (payload as suspend (Array<Any?>) -> Any?)(values)
        }.collect(collector)
    }
}
