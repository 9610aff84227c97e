/*
 * Holds the state of a suspended ApiService.submit call; on resume it stores the incoming value in
 * state and calls submit again with null first and itself as the continuation.
 */
package com.yandex.passport.internal.impl;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ApiService.submit.
public final class SuspendInvokeSubmit extends ContinuationImpl {
    public ApiService owner;
    public final ApiService service;
    public Object state;
    public int suspendState;

    public SuspendInvokeSubmit(ApiService play, ContinuationImpl continuation) {
        super(continuation);
        this.service = play;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits.
        this.suspendState |= Integer.MIN_VALUE;
        Object outcome = this.service.submit(null, this);
        // A suspension passes straight back; a finished outcome is boxed in kotlin.Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
