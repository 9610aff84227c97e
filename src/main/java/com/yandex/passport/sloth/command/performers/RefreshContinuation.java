/*
 * Keeps the paused state of SimpleEventPerformer.execute. invokeSuspend records the resumed value,
 * sets the sign bit of label and re-enters execute with this continuation.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SimpleEventPerformer this$0;

    public RefreshContinuation(SimpleEventPerformer simpleEventPerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = simpleEventPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the low bits of label intact. The recorded step
        // therefore survives alongside the flag.
        this.label |= Integer.MIN_VALUE;
        return this$0.execute(this);
    }
}
