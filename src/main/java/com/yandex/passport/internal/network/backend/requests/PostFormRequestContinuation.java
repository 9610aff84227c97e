/*
 * Holds one suspended createRequest call of PostFormRequestFactory. invokeSuspend stores the
 * resumed value, flags the label, and calls createRequest again with this object so the work
 * continues.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class PostFormRequestContinuation extends nc.c_2 {

    public final PostFormRequestFactory owner;

    public Object result;

    /**
     * After any resume this is negative, because the sign bit is ORed in.
     */
    public int label;

    public com.yandex.passport.common.network.FormRequestBuilder response;

    public PostFormRequestContinuation(PostFormRequestFactory postFormRequestFactory, nc.c_2 completion) {
        super(completion);
        this.owner = postFormRequestFactory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the suspend call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRequest(null, this);
    }
}
