/*
 * Holds the paused state of ClosePerformer.execute. result carries the value delivered on resume,
 * and label the step to continue from. invokeSuspend hands both back by calling execute again with
 * itself.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClosePerformer this$0;

    public ResolveContinuation(ClosePerformer closePerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = closePerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this$0.execute(this);
    }
}
