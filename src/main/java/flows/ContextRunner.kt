package flows

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object ContextRunner {
    /**
     * A cold flow that runs [block] for each collector; the block sends values from callbacks and
     * waits until the collector is gone (kotlinx callbackFlow).
     */
    fun <T> createFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(block)
}
