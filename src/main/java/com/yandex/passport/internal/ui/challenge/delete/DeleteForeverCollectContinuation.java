/*
 * Saved call state for the emit method of the held collector. On resumption it stores the
 * delivered value, flags the label as resumed and calls collector.emit with null and this frame.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverCollectContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public final E3.o_2 collector;

    public DeleteForeverCollectContinuation(E3.o_2 modelFilterCollector, lc.e_2 continuation) {
        super(continuation);
        this.collector = modelFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
