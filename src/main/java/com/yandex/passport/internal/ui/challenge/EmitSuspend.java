/*
 * Continuation for collector.emit: each resume stores the value, sets the top bit of label, and
 * calls emit again with null and itself.
 */
package com.yandex.passport.internal.ui.challenge;

public final class EmitSuspend extends nc.c_2 {
    public Object result;
    public int label;
    public final E3.o_2 collector;

    public EmitSuspend(E3.o_2 collector, lc.e_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        final Object var10000 = this.collector.emit(null, this);
        return var10000;
    }
}
