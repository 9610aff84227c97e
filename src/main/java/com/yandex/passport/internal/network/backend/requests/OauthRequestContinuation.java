/*
 * Keeps the paused state of OauthRequestFactory.createRequest; on resume invokeSuspend saves the
 * value into result, ORs the sign bit into label and re-enters createRequest with this
 * continuation and a null first argument.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.UrlRequestBuilder;
import nc.ContinuationImpl;

public final class OauthRequestContinuation extends ContinuationImpl {

    public final OauthRequestFactory owner;
    public int label;
    public Object result;

    public UrlRequestBuilder oauthData;

    public OauthRequestContinuation(OauthRequestFactory oauthRequestFactory,
                                    ContinuationImpl continuation) {
        super(continuation);
        this.owner = oauthRequestFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRequest(null, this);
    }
}
