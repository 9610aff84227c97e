/*
 * Holds one suspended call of SuspendingBackendRequest. Unlike most of its sibling continuations,
 * it resumes through the owner's single-argument invokeSuspend, passing only this object.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class SuspendingBackendRequestContinuation extends nc.c_2 {

    public final SuspendingBackendRequest owner;

    public Object result;

    /**
     * After any resume this is negative, because the sign bit is ORed in.
     */
    public int label;

    public SuspendingBackendRequestContinuation(SuspendingBackendRequest suspendingBackendRequest, nc.c_2 completion) {
        super(completion);
        this.owner = suspendingBackendRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the suspend call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(this);
    }
}
