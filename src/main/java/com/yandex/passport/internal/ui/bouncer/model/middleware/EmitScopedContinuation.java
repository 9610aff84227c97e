/*
 * Resumption frame for BouncerFlowCollector.emit that, besides the collector and last result, has
 * a scope field holding a FlowCollector across suspensions.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.flow.BouncerFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitScopedContinuation extends ContinuationImpl
{
    public final BouncerFlowCollector collector;
    public int label;
    public Object result;
    public FlowCollector scope;

    public EmitScopedContinuation(final BouncerFlowCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit on label marks a resume; emit gets null for its value and continues from
        // this frame's fields.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
