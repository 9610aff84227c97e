package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import nc.ContinuationImpl;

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
        // The sign bit flags a resume; createRequest strips it and reads the saved state, passing
        // null because the real arguments are held in this frame.
        return this.owner.createRequest(null, this);
    }
}
