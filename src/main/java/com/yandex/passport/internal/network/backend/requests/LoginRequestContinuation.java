/*
 * Holds the paused state of TransformedRequestFactory.createRequest; invokeSuspend records the
 * resumed value, sets the sign bit of label without touching its low bits, and calls createRequest
 * again with a null first argument and this object.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.UrlRequestBuilder;
import nc.ContinuationImpl;

public final class LoginRequestContinuation extends ContinuationImpl {

    public final TransformedRequestFactory owner;
    public int label;
    public Object result;

    public UrlRequestBuilder loginData;

    public LoginRequestContinuation(TransformedRequestFactory transformedRequestFactory,
                                    ContinuationImpl continuation) {
        super(continuation);
        this.owner = transformedRequestFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRequest(null, this);
    }
}
