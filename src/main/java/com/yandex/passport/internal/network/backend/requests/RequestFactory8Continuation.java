/*
 * Holds one suspended createRequest call of RequestFactory8. invokeSuspend saves the resumed
 * value, flags the label, and re-enters createRequest with this object.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class RequestFactory8Continuation extends nc.c_2 {

    public final RequestFactory8 owner;

    public Object result;

    /**
     * After any resume this is negative, because the sign bit is ORed in.
     */
    public int label;

    public com.yandex.passport.common.network.FormRequestBuilder response;

    public RequestFactory8Continuation(RequestFactory8 requestFactory8, nc.c_2 completion) {
        super(completion);
        this.owner = requestFactory8;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the suspend call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRequest(null, this);
    }
}
