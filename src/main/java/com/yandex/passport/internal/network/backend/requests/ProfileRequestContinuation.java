/*
 * Holds paused state for two coroutines, ExpiringCodeRequestFactory.createRequest and
 * ProfileRequest.sendRequest. Both invokeSuspend methods save the resumed value, set the sign bit
 * of their state int and call the owner again with this object. Only the sendRequest path
 * post-processes its answer: a suspension marker passes through unchanged, and any other value is
 * boxed in a kotlin Result.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import nc.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileRequestContinuation extends ContinuationImpl {

    public final ExpiringCodeRequestFactory owner;
    public int label;
    public Object result;

    public FormRequestBuilder requestData;

    public ProfileRequestContinuation(ExpiringCodeRequestFactory expiringCodeRequestFactory,
                                      ContinuationImpl continuation) {
        super(continuation);
        this.owner = expiringCodeRequestFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRequest(null, this);
    }
}

/**
 * Suspended state of {@link ProfileRequest#sendRequest}; a finished call is wrapped in a {@link Result}.
 */
final class ProfileRequestSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProfileRequest owner;
    public Object result;
    public int state;

    ProfileRequestSendContinuation(ProfileRequest ownerRequest, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.state |= 0x80000000;
        Object sendRequestResult = this.owner.sendRequest(null, null, this);
        // An identity check against the COROUTINE_SUSPENDED singleton; boxing the marker in a
        // Result would hide the suspension from the caller.
        if (sendRequestResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendRequestResult;
        }
        return new Result(sendRequestResult);
    }
}
