/*
 * Stores the paused state of ResetPerformer.execute. On resume, invokeSuspend saves the incoming
 * value, marks label and calls execute again with this same continuation.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResetPerformer this$0;

    public AuthContinuation(ResetPerformer resetPerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = resetPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is kept before re-entering execute, so it can be read at the resumed point.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.execute(this);
    }
}
