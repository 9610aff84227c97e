/*
 * Holds the state of a suspended ApiService.perform call; on resume it stores the incoming value
 * in state and re-enters perform with null first and itself as the continuation.
 */
package com.yandex.passport.internal.impl;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ApiService.perform.
public final class SuspendInvokePerform extends ContinuationImpl {
    public final ApiService service;
    public Object state;
    public int suspendState;

    public SuspendInvokePerform(ApiService play, ContinuationImpl continuation) {
        super(continuation);
        this.service = play;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Only the sign bit changes; the lower bits of suspendState are kept.
        this.suspendState |= Integer.MIN_VALUE;
        Object outcome = this.service.perform(null, this);
        // The suspended marker passes through unwrapped; a finished outcome is boxed in
        // kotlin.Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
