/*
 * Holds the state of a suspended ApiService.fetch call; on resume it stores the incoming value in
 * state and calls fetch again with itself as the only argument.
 */
package com.yandex.passport.internal.impl;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ApiService.fetch.
public final class SuspendInvokeFetch extends ContinuationImpl {
    public ApiService owner;
    public final ApiService service;
    public Object state;
    public int suspendState;

    public SuspendInvokeFetch(ApiService play, ContinuationImpl continuation) {
        super(continuation);
        this.service = play;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // OR with Integer.MIN_VALUE sets the sign bit alone, keeping the lower bits of
        // suspendState.
        this.suspendState |= Integer.MIN_VALUE;
        Object outcome = this.service.fetch(this);
        // A suspended marker is returned as is; any other outcome is boxed in kotlin.Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
