/*
 * Holds the paused state of a BouncerFlowCollector emit call, including a collector saved across a
 * suspension point.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.flow.BouncerFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    /**
     * state keeps a FlowCollector alive between suspension points, and result takes the value
     * handed back on resumption.
     */
    public FlowCollector state;
    public Object result;
    public int label;
    public final BouncerFlowCollector flow;

    public FlowEmitContinuation(BouncerFlowCollector bouncerFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = bouncerFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit signals a resumption while the low bits keep the index, and emit is then
        // re-entered with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
