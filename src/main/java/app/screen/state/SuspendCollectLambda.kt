// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen.state

import Vd.b
import androidx.compose.runtime.snapshots.SnapshotStateList as p_2
import kotlin.coroutines.Continuation as e_2

/**
 * Collects flow and makes holder mirror each emission. Each value must be a Collection, and it
 * replaces holder's whole content by a clear followed by addAll.
 */
internal class SuspendCollectLambda(
    val flow: Vd.i_2<*>,
    val holder: p_2<Any?>,
    continuation: e_2<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    var label = 0

    override fun create(value: Any?, completion: e_2<*>): e_2<Unit> {
        return SuspendCollectLambda(flow, holder, completion as e_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Builds a fresh copy through create and runs it from label 0 with a Unit result.
        return (create(p1 as Sd.C_2, p2 as e_2<*>) as SuspendCollectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                hc.a_2.f(result)
                val collector = kotlinx.coroutines.flow.FlowCollector<Any?> { holder.clear(); holder.addAll(it as Collection<Any?>) }
                label = 1
                // If flow.b returns COROUTINE_SUSPENDED, that value is passed up. On resumption,
                // label 1 passes result to hc.a_2.f and returns Unit.
                if (flow.b(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> hc.a_2.f(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
