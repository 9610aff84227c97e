/*
 * Resumption frame for ModelFilterCollector.emit, holding the collector and the most recent
 * resumed value between suspensions.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.filter.ModelFilterCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCollectorContinuationE extends ContinuationImpl
{
    public final ModelFilterCollector collector;
    public int label;
    public Object result;

    public EmitCollectorContinuationE(final ModelFilterCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit on label flags a resume; emit is called with null and continues
        // from the state kept in this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
