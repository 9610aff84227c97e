/*
 * Continuation that records a resumed result and re-enters RoundaboutWidgetHolder.handle with
 * itself and a null first argument.
 */
package com.yandex.passport.sloth.ui;

public final class SlothViewContinuation extends nc.c_2 {
    public Object result;
    public int label;
    public final RoundaboutWidgetHolder holder;
    public RoundaboutWidgetHolder tempOwner;

    public SlothViewContinuation(RoundaboutWidgetHolder roundaboutWidgetHolder, nc.c_2 continuationImpl) {
        super(continuationImpl);
        this.holder = roundaboutWidgetHolder;
    }

    /**
     * Turns on only the sign bit of label, so a label of 2 becomes -2147483646 while the lower
     * bits stay unchanged.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.handle(null, this);
    }
}
