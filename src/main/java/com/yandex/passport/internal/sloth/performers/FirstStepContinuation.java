/*
 * Continuation object for LoginCredentialsPerformer.fetchLoginCredentials. It holds the suspended
 * call's outcome in result and its progress in state, and calls that method again when resumed.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {

    public final LoginCredentialsPerformer performer;

    public Object result;

    public int state;

    public FirstStepContinuation(LoginCredentialsPerformer loginCredentialsPerformer, ContinuationImpl continuation) {
        super(continuation);
        this.performer = loginCredentialsPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state is set before re-entry, and null is passed in place of the first
        // argument.
        this.state |= Integer.MIN_VALUE;
        return this.performer.fetchLoginCredentials(null, this);
    }
}
