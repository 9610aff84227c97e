/*
 * Stores the paused state of a ModelFilterCollector emit call so that it can resume where it left
 * off.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.filter.ModelFilterCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The collector whose emit is called again on every resumption; it is set once in the
     * constructor.
     */
    public final ModelFilterCollector flow;

    public ResultEmitContinuation(ModelFilterCollector modelFilterCollector, Continuation continuation) {
        super(continuation);
        this.flow = modelFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as resuming and leaves the index in the low bits, and
        // emit then runs with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
