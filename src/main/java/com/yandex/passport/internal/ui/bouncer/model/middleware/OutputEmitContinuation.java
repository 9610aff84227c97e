/*
 * Holds the suspended state of a ModelFilterCollector emit call so that it can continue after a
 * pause.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.filter.ModelFilterCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OutputEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * emit is re-entered on this collector each time the continuation resumes.
     */
    public final ModelFilterCollector flow;

    public OutputEmitContinuation(ModelFilterCollector modelFilterCollector, Continuation continuation) {
        super(continuation);
        this.flow = modelFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption without disturbing the index held in the low bits, and
        // emit then gets null along with this object.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
