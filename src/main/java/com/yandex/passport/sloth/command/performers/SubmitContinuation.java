/*
 * Holds the paused state of DataEventPerformer.execute. invokeSuspend saves the value delivered on
 * resume, marks label as resumed and calls execute again with this object.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DataEventPerformer this$0;

    public SubmitContinuation(DataEventPerformer dataEventPerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = dataEventPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null replaces the first argument here; the resumed execution draws on state kept in this
        // object.
        return this$0.execute(null, this);
    }
}
