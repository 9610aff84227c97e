package app.coroutines

import app.cancellation.AbortFlowException
import app.counters.CountingCollector
import app.bouncer.filter.ModelFilterCollector
import app.mapping.FlowCollectorLambda
import app.streams.FlowCollector
import app.streams.FlowSource
import kotlin.jvm.internal.Ref

/**
 * The value of kind picks the collector that wraps each element from upstream.
 */
class FlowOperator(private val upstream: FlowSource, private val kind: Int) : FlowSource {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        0 -> upstream.collect(ModelFilterCollector(collector, 2))
        1 -> {
            // A fresh token marks aborts raised by this collect call only.
            val token = Any()
            val abortHit = Ref.ObjectRef<Any>()
            try {
                upstream.collect(CountingCollector(abortHit, collector, token, 5))
            } catch (e : AbortFlowException) {
                // An abort carrying another token belongs to an outer flow, so it is rethrown.
                if (e.owner !== token) throw e
            }
        }
        2 -> upstream.collect(ModelFilterCollector(collector, 29))
        3 -> upstream.collect(FlowCollectorLambda(collector, 4))
        4 -> upstream.collect(FlowCollectorLambda(collector, 5))
        5 -> upstream.collect(FlowCollectorLambda(collector, 7))
        else -> upstream.collect(FlowCollectorLambda(collector, 8))
    }
}
