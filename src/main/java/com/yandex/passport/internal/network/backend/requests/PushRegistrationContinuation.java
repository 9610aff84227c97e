/*
 * Carries a PushRegistrationRequest.resume call across a suspension. invokeSuspend records the
 * resumed value, marks state and re-enters resume with this same object.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link PushRegistrationRequest#resume}.
 */
public final class PushRegistrationContinuation extends ContinuationImpl {
    /**
     * owner is fixed at construction, so every resume calls back into this same instance.
     */
    public final PushRegistrationRequest owner;
    public Object result;
    public int state;
    public FormRequestBuilder networkResult;

    public PushRegistrationContinuation(PushRegistrationRequest ownerRequest, ContinuationImpl continuation) {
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
