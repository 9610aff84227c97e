package com.yandex.passport.internal.network.backend.requests;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link ProfileRequest#sendRequest}; a finished call is wrapped in a {@link Result}.
 */
public final class ProfileRequestContinuation extends ContinuationImpl {
    public final ProfileRequest owner;
    public Object result;
    public int state;

    public ProfileRequestContinuation(ProfileRequest ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.state |= 0x80000000;
        // Both arguments are null because sendRequest restores them from this continuation.
        Object sendRequestResult = this.owner.sendRequest(null, null, this);
        // A suspension marker must go back to the caller unchanged, so it is never wrapped.
        if (sendRequestResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendRequestResult;
        }
        // A finished value is boxed in Result to match how sendRequest reports its return value.
        return new Result(sendRequestResult);
    }
}
