/*
 * Holds the state of a suspended ApiService.requestForUid call, with public fields for an owner, a
 * delegate service and a Uid2. On resume it stores the incoming value in state and re-enters
 * requestForUid with null first and itself as the continuation.
 */
package com.yandex.passport.internal.impl;

import com.yandex.passport.internal.entities.Uid2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ApiService.requestForUid.
public final class SuspendInvokeRequestForUid extends ContinuationImpl {
    public ApiService owner;
    public Uid2 uid;
    public ApiService delegate;
    public Object state;
    public int suspendState;
    public final ApiService service;

    public SuspendInvokeRequestForUid(ApiService play, ContinuationImpl continuation) {
        super(continuation);
        this.service = play;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Only the sign bit is added; the lower bits of suspendState are untouched.
        this.suspendState |= Integer.MIN_VALUE;
        Object outcome = this.service.requestForUid(null, this);
        // The suspended marker is returned as is; any other outcome is boxed in kotlin.Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
