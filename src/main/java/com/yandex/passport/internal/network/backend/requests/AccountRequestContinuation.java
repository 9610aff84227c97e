package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import nc.ContinuationImpl;

public final class AccountRequestContinuation extends ContinuationImpl {

    public final TransformingRequestFactory owner;
    public int label;
    public Object result;

    public FormRequestBuilder requestData;

    public AccountRequestContinuation(TransformingRequestFactory transformingRequestFactory,
                                      ContinuationImpl continuation) {
        super(continuation);
        this.owner = transformingRequestFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells createRequest this call is a resume; it clears the bit and continues
        // from the stored label with the stored request data.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRequest(null, this);
    }
}
