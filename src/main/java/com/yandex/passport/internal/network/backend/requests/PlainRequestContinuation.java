/*
 * Holds a PlainRequestFactory.resume call across a suspension. On resume, invokeSuspend saves the
 * incoming value, marks the top bit of state and re-enters resume, passing this object along.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.UrlRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link PlainRequestFactory#resume}.
 */
public final class PlainRequestContinuation extends ContinuationImpl {
    public final PlainRequestFactory owner;
    public Object result;
    public int state;
    /**
     * This is a URL request builder held between steps, and it starts as null.
     */
    public UrlRequestBuilder ownerResult;

    public PlainRequestContinuation(PlainRequestFactory ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.state |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
