/*
 * Keeps the paused state of a BouncerFlowCollector emit call so that emit can continue after it
 * suspends.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.flow.BouncerFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * This collector's emit is re-entered on every resumption and is fixed at construction.
     */
    public final BouncerFlowCollector flow;

    public ActionEmitContinuation(BouncerFlowCollector bouncerFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = bouncerFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags resumption without touching the index in the low bits, and emit then
        // receives null with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
