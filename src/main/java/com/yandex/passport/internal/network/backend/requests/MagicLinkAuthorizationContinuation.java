/*
 * Keeps the paused state of a MagicLinkAuthorizationRequest.resume call. On resume, invokeSuspend
 * records the delivered value, sets the high flag bit in state and calls resume again, passing
 * this object so the saved fields carry over.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.UrlRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link MagicLinkAuthorizationRequest#resume}.
 */
public final class MagicLinkAuthorizationContinuation extends ContinuationImpl {
    public final MagicLinkAuthorizationRequest owner;
    public Object result;
    public int state;
    /**
     * This is a request builder held across the suspension, and it stays null until something
     * assigns it.
     */
    public UrlRequestBuilder ownerResult;

    public MagicLinkAuthorizationContinuation(MagicLinkAuthorizationRequest ownerRequest, ContinuationImpl continuation) {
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
