/*
 * Holds the paused state of ContextPerformer.execute. One extra field carries a value across the
 * pause, and invokeSuspend feeds the result back by calling execute with this object.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * L$0 keeps one value alive across the suspension so execute can use it after resuming.
     */
    public Sd.s_2 L$0;
    public Object result;
    public int label;
    public final ContextPerformer this$0;

    public LoadContinuation(ContextPerformer contextPerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = contextPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.execute(this);
    }
}
