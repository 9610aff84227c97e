/*
 * Resumption frame for ModelFilterCollector.emit, holding the collector and the latest resumed
 * value between suspensions.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.filter.ModelFilterCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCollectorContinuationA extends ContinuationImpl
{
    public final ModelFilterCollector collector;
    public int label;
    public Object result;

    public EmitCollectorContinuationA(final ModelFilterCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting label's sign bit marks a resume, so emit, called with a null value, continues
        // from the state in this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
