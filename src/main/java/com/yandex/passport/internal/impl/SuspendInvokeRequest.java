/*
 * Holds the state of a suspended ApiService.request call; on resume it keeps the incoming value in
 * state and re-enters request, with null first and itself as the continuation.
 */
package com.yandex.passport.internal.impl;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ApiService.request.
public final class SuspendInvokeRequest extends ContinuationImpl {
    public ApiService owner;
    public final ApiService service;
    public Object state;
    public int suspendState;

    public SuspendInvokeRequest(ApiService play, ContinuationImpl continuation) {
        super(continuation);
        this.service = play;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // The sign bit is set while the lower bits of suspendState stay as they were.
        this.suspendState |= Integer.MIN_VALUE;
        Object outcome = this.service.request(null, this);
        // A suspended marker goes back unwrapped; a finished outcome is boxed in kotlin.Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
