/*
 * Holds the paused state of BooleanEventPerformer.execute. On resume, it saves the value, marks
 * label and calls execute back with null and itself.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BooleanEventPerformer this$0;

    public ValidateContinuation(BooleanEventPerformer booleanEventPerformer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = booleanEventPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.execute(null, this);
    }
}
