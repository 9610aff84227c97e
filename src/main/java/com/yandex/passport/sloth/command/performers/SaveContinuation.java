/*
 * Stores the paused state of PagePerformer.execute. On resume, it saves the value, flags label and
 * re-enters execute with null as the first argument and itself as continuation.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PagePerformer this$0;

    public SaveContinuation(PagePerformer pagePerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = pagePerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.execute(null, this);
    }
}
