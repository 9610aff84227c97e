package app.screen.state

import b0.S_2
import app.snapshot.p_2

/**
 * A coroutine body that collects the flow into holder; label 0 means it has not started and label
 * 1 means it is resuming after collection.
 */
class SuspendCollectLambda(
    val flow: Vd.i_2<*>,
    val holder: p_2<Any?>,
    continuation: lc.e_2<Any?>?
) : nc.i_2(2, continuation), (Any?, Any?) -> Any? {
    var label = 0

    override fun create(value: Any?, completion: lc.e_2<*>): lc.e_2<Unit> {
        return SuspendCollectLambda(flow, holder, completion as lc.e_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Sd.C_2, p2 as lc.e_2<*>) as SuspendCollectLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = mc.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                hc.a_2.f(result)
                val collector = S_2(holder, 2)
                // The label is set before collecting, so a resume after suspension takes branch 1.
                label = 1
                if (flow.b(collector, this) === suspended) {
                    return suspended
                }
            }
            // Resuming only checks the result for a failure; completion means the flow has ended.
            1 -> hc.a_2.f(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
