/*
 * Resumption frame for ModelFilterCollector.emit; on each resume the incoming value is saved and
 * emit is re-entered with this frame.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.filter.ModelFilterCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCollectorContinuationF extends ContinuationImpl
{
    public final ModelFilterCollector collector;
    public int label;
    public Object result;

    public EmitCollectorContinuationF(final ModelFilterCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label marks a resume, so emit works from this frame instead of the null
        // value it receives.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
