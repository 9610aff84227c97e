/*
 * Resumption frame for BouncerFlowCollector.emit that keeps the collector and latest resumed value
 * across a suspension.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.flow.BouncerFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCollectorContinuationG extends ContinuationImpl
{
    public final BouncerFlowCollector collector;
    public int label;
    public Object result;

    public EmitCollectorContinuationG(final BouncerFlowCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Label's sign bit flags the call as a resume; emit is handed null for its value and
        // continues from saved state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
