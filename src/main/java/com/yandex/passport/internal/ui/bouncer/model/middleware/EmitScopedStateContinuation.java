/*
 * Resumption frame for BouncerFlowCollector.emit; alongside the collector and last resumed value
 * it keeps a FlowCollector in scope and a BouncerState in state across a suspension.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import app.bouncer.flow.BouncerFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitScopedStateContinuation extends ContinuationImpl
{
    public final BouncerFlowCollector collector;
    public int label;
    public Object result;
    public FlowCollector scope;
    public BouncerState state;

    public EmitScopedStateContinuation(final BouncerFlowCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit on label marks a resume, so emit, passed null, continues from this
        // frame's saved scope and state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
