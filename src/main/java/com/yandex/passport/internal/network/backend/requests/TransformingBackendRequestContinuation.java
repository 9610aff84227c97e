/*
 * Carries a TransformingBackendRequest.execute call across a suspension. invokeSuspend saves the
 * incoming value and flags state, then re-enters execute with this same object.
 */
package com.yandex.passport.internal.network.backend.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link TransformingBackendRequest#execute}.
 */
public final class TransformingBackendRequestContinuation extends ContinuationImpl {
    public final TransformingBackendRequest owner;
    public Object result;
    public int state;
    /**
     * This is a second reference of the owner's type kept across the suspension, and it starts as
     * null.
     */
    public TransformingBackendRequest ownerResult;

    public TransformingBackendRequestContinuation(TransformingBackendRequest ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.state |= 0x80000000;
        return this.owner.execute(null, this);
    }
}
