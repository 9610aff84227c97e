/*
 * Immutable record of a resumed result. It can also carry a cancel handler, an onCancellation
 * callback, an idempotentResume value and a cancellation cause.
 */
package Sd

import kotlin.coroutines.CoroutineContext

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: j_2? = null,
    @JvmField val onCancellation: Function3<Throwable, Any?, CoroutineContext, Unit>? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
