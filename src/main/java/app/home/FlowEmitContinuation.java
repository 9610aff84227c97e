/*
 * Saved frame for BouncerFlowCollector.emit: resuming stores the result, sets the sign bit of
 * label and calls emit again with itself, returning emit's value unwrapped, suspended marker
 * included.
 */
package app.home;

import app.bouncer.flow.BouncerFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public final BouncerFlowCollector flow;
    public Object result;
    public int label;

    public FlowEmitContinuation(BouncerFlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
