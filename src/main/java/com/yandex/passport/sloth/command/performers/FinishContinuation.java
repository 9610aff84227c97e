/*
 * Keeps the paused state of ScreenPerformer.execute. When resumed, it stores the delivered value,
 * flags label and calls execute again with itself as the continuation.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinishContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScreenPerformer this$0;

    public FinishContinuation(ScreenPerformer screenPerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = screenPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on this path, so execute must take its input from saved
        // state.
        return this$0.execute(null, this);
    }
}
