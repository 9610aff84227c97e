/*
 * Keeps a PasswordAuthorizationRequest.resume call paused between steps. invokeSuspend stores the
 * value it receives, sets the top bit of state and re-enters resume with this object instead of a
 * fresh continuation.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link PasswordAuthorizationRequest#resume}.
 */
public final class PasswordAuthorizationContinuation extends ContinuationImpl {
    public final PasswordAuthorizationRequest owner;
    public Object result;
    public int state;
    public FormRequestBuilder networkResult;

    public PasswordAuthorizationContinuation(PasswordAuthorizationRequest ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.state |= 0x80000000;
        // The return value, which may be a suspension marker rather than a result, goes straight
        // back to whoever resumed this object.
        return this.owner.resume(null, this);
    }
}
