package operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.runningFold

/**
 * The start-up's push flows (LoadUserDataCoroutine): kind 8 folds the uid state with its transform,
 * starting from no uid; the array form combines three flows with a transform of their latest values.
 */
class CombineFlow private constructor(flow: Flow<Any?>) : Flow<Any?> by flow {

    constructor(
        @Suppress("UNUSED_PARAMETER") kind: Int,
        upstream: Flow<Any?>,
        transform: suspend (Any?, Any?) -> Any?,
    ) : this(upstream.runningFold(emptyList<Long?>(), transform))

    constructor(flows: Array<Flow<*>>, transform: suspend (Any?, Any?, Any?) -> Any?) :
        this(combine(flows[0], flows[1], flows[2], transform))
}
