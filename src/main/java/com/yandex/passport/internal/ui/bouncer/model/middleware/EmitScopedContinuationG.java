/*
 * Resumption frame for BouncerFlowCollector.emit keeping the collector, the last resumed value and
 * a FlowCollector in scope while suspended.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.flow.BouncerFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitScopedContinuationG extends ContinuationImpl
{
    public final BouncerFlowCollector collector;
    public int label;
    public Object result;
    public FlowCollector scope;

    public EmitScopedContinuationG(final BouncerFlowCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting label's sign bit flags a resume, so emit, called with null, carries on from the
        // state kept in this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
