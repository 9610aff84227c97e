/*
 * Keeps a UserInfoRequest.resume call paused. On resume, invokeSuspend records the delivered
 * value, marks the high bit of state and calls resume again with this object as its continuation.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link UserInfoRequest#resume}.
 */
public final class UserInfoContinuation extends ContinuationImpl {
    public final UserInfoRequest owner;
    public Object result;
    public int state;
    public FormRequestBuilder networkResult;

    public UserInfoContinuation(UserInfoRequest ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        // The value is stored as is, even when it wraps a failure.
        this.result = res;
        this.state |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
