/*
 * Holds the paused state of LoginPerformer.execute, including two values that execute needs again
 * after it resumes. Resuming saves the result and calls execute back with this object.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {
    /**
     * L$0 and Z$0 keep a LoginPerformer and a boolean across the suspension.
     */
    public LoginPerformer L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final LoginPerformer this$0;

    public CheckContinuation(LoginPerformer loginPerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = loginPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null in place of the first argument; the resumed call relies on the kept fields
        // instead.
        return this$0.execute(null, this);
    }
}
