/*
 * Keeps the paused state of ResultRequestFactory.createRequest; invokeSuspend stores the resumed
 * value, sets the sign bit of label while keeping its low bits, and calls createRequest again with
 * a null first argument and this continuation.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import nc.ContinuationImpl;

public final class SessionRequestContinuation extends ContinuationImpl {

    public final ResultRequestFactory owner;
    public int label;
    public Object result;

    public FormRequestBuilder requestData;

    public SessionRequestContinuation(ResultRequestFactory resultRequestFactory,
                                      ContinuationImpl continuation) {
        super(continuation);
        this.owner = resultRequestFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRequest(null, this);
    }
}
