/*
 * Holds one suspended createRequest call of RequestFactory5. invokeSuspend saves the resumed
 * value, flags the label, and re-enters createRequest with this object.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class RequestFactory5Continuation extends nc.c_2 {

    public final RequestFactory5 owner;

    public Object result;

    /**
     * After any resume this is negative, because the sign bit is ORed in.
     */
    public int label;

    public com.yandex.passport.common.network.UrlRequestBuilder response;

    public RequestFactory5Continuation(RequestFactory5 requestFactory5, nc.c_2 completion) {
        super(completion);
        this.owner = requestFactory5;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the suspend call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRequest(null, this);
    }
}
