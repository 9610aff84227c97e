/*
 * Holds one suspended executeRequest call of UserInfoRequest. invokeSuspend saves the resumed
 * value, flags the label, and re-enters executeRequest with this object.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class UserInfoRequestContinuation extends nc.c_2 {

    public final UserInfoRequest owner;

    public Object result;

    /**
     * After any resume this is negative, because the sign bit is ORed in.
     */
    public int label;

    public UserInfoRequest request;

    public UserInfoRequestContinuation(UserInfoRequest userInfoRequest, nc.c_2 completion) {
        super(completion);
        this.owner = userInfoRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the suspend call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeRequest(null, this);
    }
}
