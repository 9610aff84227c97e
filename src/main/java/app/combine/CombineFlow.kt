package app.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest values of two flows, merged by [transform] each time either emits. */
class CombineFlow(
    first: Flow<Any?>,
    second: Flow<Any?>,
    transform: suspend (Any?, Any?) -> Any?,
) : Flow<Any?> by combine(first, second, transform)
