/*
 * Holds the state of a suspended TokenHelper.request call and, when resumed, re-enters request
 * with itself as the continuation.
 */
package com.yandex.passport.internal.helper;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of TokenHelper.request.
public final class HelperContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TokenHelper step;

    public HelperContinuation(TokenHelper step2, ContinuationImpl completion) {
        super(completion);
        this.step = step2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and leaves the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.step.request(null, null, false, this);
        // A suspended marker passes back unwrapped so the caller sees the suspension; any other
        // outcome is boxed in kotlin.Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
