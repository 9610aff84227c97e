/*
 * Holds the paused state of SocialAuthPerformer.execute. result keeps the value delivered on
 * resume, and label records where execution stopped so the call can continue from there.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SocialAuthPerformer this$0;

    public ApplyContinuation(SocialAuthPerformer socialAuthPerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = socialAuthPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters execute with null as the first argument, so everything needed after the pause
        // must be kept in this object.
        return this$0.execute(null, this);
    }
}
