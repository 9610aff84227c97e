/*
 * Stores the paused state of PayloadEventPerformer.execute. invokeSuspend records the result,
 * flags label and re-enters execute with this continuation, so execution picks up where it
 * stopped.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PayloadEventPerformer this$0;

    public TokenContinuation(PayloadEventPerformer payloadEventPerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = payloadEventPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // execute takes only the continuation here, so all resumed state comes from this object
        // and the performer.
        return this$0.execute(this);
    }
}
