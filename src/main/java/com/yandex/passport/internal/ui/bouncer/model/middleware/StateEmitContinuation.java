/*
 * Keeps the suspended state of a ModelFilterCollector emit call so that it can carry on after
 * pausing.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.filter.ModelFilterCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The collector, fixed at construction, whose emit is re-entered on resumption.
     */
    public final ModelFilterCollector flow;

    public StateEmitContinuation(ModelFilterCollector modelFilterCollector, Continuation continuation) {
        super(continuation);
        this.flow = modelFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption while the low bits keep the index, and emit is then
        // invoked with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
