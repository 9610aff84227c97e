/*
 * Carries an ExperimentsRequestFactory.resume call across a suspension. On resume, invokeSuspend
 * stores the incoming value, marks state and re-enters resume with this same object as its
 * continuation.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link ExperimentsRequestFactory#resume}.
 */
public final class ExperimentsRequestContinuation extends ContinuationImpl {
    public final ExperimentsRequestFactory owner;
    public Object result;
    public int state;
    public FormRequestBuilder networkResult;

    public ExperimentsRequestContinuation(ExperimentsRequestFactory ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        // res may carry a failure as well as a value, and it is stored unchanged.
        this.result = res;
        this.state |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
