/*
 * Continuation object for ResumablePerformer.resume. It keeps the suspended call's outcome in
 * result and its progress in state, and re-enters resume when resumed.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public final ResumablePerformer performer;

    public Object result;

    public int state;

    public ResumeContinuation(ResumablePerformer resumablePerformer, ContinuationImpl continuation) {
        super(continuation);
        this.performer = resumablePerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state is set before resume is called again with this object.
        this.state |= Integer.MIN_VALUE;
        return this.performer.resume(this);
    }
}
