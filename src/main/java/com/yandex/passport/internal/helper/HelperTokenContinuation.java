/*
 * Holds the state of a suspended TokenHelper.requestToken call, with public fields for a helper, a
 * uid and an immediate uid string. invokeSuspend re-enters requestToken with this object as its
 * continuation.
 */
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.entities.Uid2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of TokenHelper.requestToken.
public final class HelperTokenContinuation extends ContinuationImpl {
    public TokenHelper cause;
    public Object id;
    public String immediateUid;
    public final TokenHelper step;
    public int suspendState;
    public Uid2 uid;

    public HelperTokenContinuation(TokenHelper step2, ContinuationImpl continuation) {
        super(continuation);
        this.step = step2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes into id, and the sign bit of suspendState is set without touching
        // its lower bits.
        this.id = obj;
        this.suspendState |= Integer.MIN_VALUE;
        Object outcome = this.step.requestToken(null, null, null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
