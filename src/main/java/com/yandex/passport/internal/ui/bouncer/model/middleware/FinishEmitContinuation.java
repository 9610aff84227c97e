/*
 * Stores the suspended state of a ModelFilterCollector emit call so that it can pick up where it
 * paused.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.filter.ModelFilterCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinishEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The collector, set once at construction, whose emit is re-entered on resumption.
     */
    public final ModelFilterCollector flow;

    public FinishEmitContinuation(ModelFilterCollector modelFilterCollector, Continuation continuation) {
        super(continuation);
        this.flow = modelFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption without changing the low bits that hold the
        // suspension index, and emit is called with null.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
