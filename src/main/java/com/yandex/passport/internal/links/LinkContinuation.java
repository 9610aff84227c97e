/*
 * State object for a suspended call into GetGapByIdContinuation.process. It stores the resumed
 * result and resumes by calling process again with itself as the continuation.
 */
package com.yandex.passport.internal.links;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LinkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetGapByIdContinuation owner;

    public LinkContinuation(GetGapByIdContinuation owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label, so process can tell a resumption from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return GetGapByIdContinuation.process(this.owner, null, null, this);
    }
}
