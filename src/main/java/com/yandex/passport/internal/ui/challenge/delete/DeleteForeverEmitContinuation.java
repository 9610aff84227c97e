/*
 * Saved call state for DeleteForeverCollector.emit. owner is the final collector being resumed,
 * while collector is a separate mutable slot that keeps a collector reference across suspension.
 * Resumption records the value and calls owner.emit with null and itself.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverEmitContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public DeleteForeverCollector collector;
    public final DeleteForeverCollector owner;

    public DeleteForeverEmitContinuation(DeleteForeverCollector deleteForeverCollector, lc.e_2 continuation) {
        super(continuation);
        this.owner = deleteForeverCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
