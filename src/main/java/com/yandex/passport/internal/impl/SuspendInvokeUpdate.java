/*
 * Holds the state of a suspended ApiService.update call; on resume it stores the incoming value in
 * state and re-enters update with null first and itself as the continuation.
 */
package com.yandex.passport.internal.impl;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ApiService.update.
public final class SuspendInvokeUpdate extends ContinuationImpl {
    public ApiService owner;
    public Object state;
    public int suspendState;
    public final ApiService service;

    public SuspendInvokeUpdate(ApiService play, ContinuationImpl continuation) {
        super(continuation);
        this.service = play;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Adds the sign bit alone; the lower bits of suspendState remain.
        this.suspendState |= Integer.MIN_VALUE;
        Object outcome = this.service.update(null, this);
        // The suspended marker is returned unwrapped; any other outcome is boxed in kotlin.Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
