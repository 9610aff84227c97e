/*
 * Turns many kinds of upstream source into one Flow, choosing what to do from caseIndex each time
 * collect runs. Each branch casts function and payload to the types its case needs. It then wraps
 * the downstream collector in a numbered adapter (BouncerFlowCollector, StatefulCollector or k),
 * or applies a kotlinx operator such as onStart, catch or takeWhile. The fields never change after
 * construction and each collection builds new wrappers, so separate collections share no state.
 */
package dispatch

import app.bouncer.flow.BouncerFlowCollector
import app.search.SearchViewModel
import app.main.MainViewModelContract
import app.services2.ServicesViewModel
import app.screen2.PipelineConfig
import app.metrica.HttpCache
import app.home.MainViewModel
import app.collectors.StatefulCollector
import app.flow.CombineFlow
import com.yandex.passport.internal.ui.bouncer.model.middleware.e_2
import com.yandex.passport.internal.ui.sloth.almevo.k
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

/**
 * Flow whose collection is selected by [caseIndex]: [function] holds that variant's upstream
 * flow or action and [payload] its extra argument.
 */
class ContinuationDispatcher(
    val caseIndex: Int,
    val function: Any?,
    val payload: Any?,
) : Flow<Any?> {

    /**
     * Fixes the case at 9: the flows array becomes function and the transform becomes payload, and
     * both are later passed to CombinedFlow.
     */
    constructor(flows: Array<Flow<Any?>>, transform: suspend (Array<Any?>) -> Any?) : this(9, flows, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            // The first adapter argument is a tag that differs between cases. For example, case 1
            // passes 2 and case 12 passes 14.
            0 -> (function as Flow<Any?>).collect(BouncerFlowCollector(1, collector, payload as AppSeekBar))
            1 -> (function as SharedFlow<Any?>).collect(BouncerFlowCollector(2, collector, payload))
            2 -> (function as SharedFlow<Any?>).collect(BouncerFlowCollector(4, collector, payload as Array<String>))
            // The roles are swapped here: payload is the upstream, and function is the action that
            // onStart runs before the first element.
            3 -> (payload as Flow<Any?>).onStart(function as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            // The catch handler sees only exceptions thrown upstream, not exceptions thrown by the
            // downstream collector.
            4 -> (function as Flow<Any?>).catch(payload as suspend FlowCollector<Any?>.(Throwable) -> Unit).collect(collector)
            // A new BooleanRef is created for each collection, so the flag starts from its default
            // value every time.
            5 -> (function as Flow<Any?>).collect(StatefulCollector(Ref.BooleanRef(), collector, payload))
            // A SharedFlow never completes by itself, so this branch ends only when the predicate
            // returns false.
            6 -> (function as SharedFlow<Any?>).takeWhile(payload as suspend (Any?) -> Boolean).collect(collector)
            7 -> (function as Flow<Any?>).collect(BouncerFlowCollector(7, collector, payload))
            8 -> {
                // Emits the initial value first, then collects the upstream with that value as shared state.
                val latest = Ref.ObjectRef<Any?>()
                latest.element = ic.v_2.a
                collector.emit(latest.element)
                (function as SharedFlow<Any?>).collect(StatefulCollector(latest, payload, collector, 6))
            }
            9 -> CombinedFlow(function, payload).collect(collector)
            // Passes its own caseIndex through, which is always 10 on this branch.
            10 -> ImportantContactsFlow(caseIndex, function, payload).collect(collector)
            11 -> (function as Flow<Any?>).collect(BouncerFlowCollector(12, collector, payload))
            12 -> (function as SharedFlow<Any?>).collect(BouncerFlowCollector(14, collector, payload as MainViewModel))
            // Cases 13 to 24 share the e_2 receiver and differ only in their tag, which equals the
            // case number plus 5 (13 gives 18).
            13 -> (function as e_2).collect(BouncerFlowCollector(18, collector, payload))
            14 -> (function as e_2).collect(BouncerFlowCollector(19, collector, payload))
            15 -> (function as e_2).collect(BouncerFlowCollector(20, collector, payload))
            16 -> (function as e_2).collect(BouncerFlowCollector(21, collector, payload))
            17 -> (function as e_2).collect(BouncerFlowCollector(22, collector, payload))
            18 -> (function as e_2).collect(BouncerFlowCollector(23, collector, payload))
            19 -> (function as e_2).collect(BouncerFlowCollector(24, collector, payload))
            20 -> (function as e_2).collect(BouncerFlowCollector(25, collector, payload))
            21 -> (function as e_2).collect(BouncerFlowCollector(26, collector, payload))
            22 -> (function as e_2).collect(BouncerFlowCollector(27, collector, payload))
            23 -> (function as e_2).collect(BouncerFlowCollector(28, collector, payload))
            24 -> (function as e_2).collect(BouncerFlowCollector(29, collector, payload))
            // Casts to non-generic types such as String are checked, so a payload of the wrong
            // type throws ClassCastException before collection starts.
            25 -> (function as Flow<Any?>).collect(k(7, collector, payload as String))
            26 -> (function as CombineFlow).collect(k(8, collector, payload as HttpCache))
            27 -> (function as CombineFlow).collect(k(9, collector, payload as ServicesViewModel))
            // Any index not matched above, including a negative one, falls to the last branch,
            // which expects another ContinuationDispatcher as its upstream.
            28 -> (function as Flow<Any?>).collect(k(10, collector, payload as PipelineConfig))
            else -> (function as ContinuationDispatcher).collect(k(11, collector, payload as MainViewModelContract))
        }
    }
}
