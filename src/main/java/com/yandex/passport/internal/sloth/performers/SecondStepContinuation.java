/*
 * Continuation object for SaveLoginCredentialsPerformer.saveCredentials. It holds the suspended
 * call's outcome in result and its progress in state, and calls that method again when resumed.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {

    public final SaveLoginCredentialsPerformer performer;

    public Object result;

    public int state;

    public SecondStepContinuation(SaveLoginCredentialsPerformer saveLoginCredentialsPerformer, ContinuationImpl continuation) {
        super(continuation);
        this.performer = saveLoginCredentialsPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state is set before re-entry, and null is passed in place of the first
        // argument.
        this.state |= Integer.MIN_VALUE;
        return this.performer.saveCredentials(null, this);
    }
}
