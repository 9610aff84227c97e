/*
 * Holds the paused state of an XTokenAuthorizationRequest.resume call. invokeSuspend saves the
 * value it is resumed with, flags state and hands this object back to resume.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.UrlRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link XTokenAuthorizationRequest#resume}.
 */
public final class XTokenAuthorizationContinuation extends ContinuationImpl {
    public final XTokenAuthorizationRequest owner;
    public Object result;
    public int state;
    public UrlRequestBuilder ownerResult;

    public XTokenAuthorizationContinuation(XTokenAuthorizationRequest ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Setting the bit with OR leaves the lower 31 bits of state unchanged.
        this.state |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
