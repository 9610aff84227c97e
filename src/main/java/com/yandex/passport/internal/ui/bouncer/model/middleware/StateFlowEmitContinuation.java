/*
 * Holds the paused state of a BouncerFlowCollector emit call, including a collector kept across a
 * suspension.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.flow.BouncerFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowEmitContinuation extends ContinuationImpl {
    /**
     * state preserves a FlowCollector between suspension points, and result takes the value
     * supplied when the call resumes.
     */
    public FlowCollector state;
    public Object result;
    public int label;
    public final BouncerFlowCollector flow;

    public StateFlowEmitContinuation(BouncerFlowCollector bouncerFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = bouncerFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags that this is a resumption without touching the low-bit index, and
        // emit is then re-entered with null.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
