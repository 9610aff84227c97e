/*
 * Continuation object for WebAuthnRequestPerformer.performRequest. It carries the suspended call's
 * outcome in result and its progress in state, and calls that method again when resumed.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {

    public WebAuthnRequestPerformer L$0;
    public final WebAuthnRequestPerformer performer;

    public Object result;

    public int state;

    public ThirdStepContinuation(WebAuthnRequestPerformer webAuthnRequestPerformer, ContinuationImpl continuation) {
        super(continuation);
        this.performer = webAuthnRequestPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state is set before re-entry, and null is passed in place of the first
        // argument.
        this.state |= Integer.MIN_VALUE;
        return this.performer.performRequest(null, this);
    }
}
