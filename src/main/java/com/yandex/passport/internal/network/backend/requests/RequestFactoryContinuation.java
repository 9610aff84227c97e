/*
 * Keeps a RequestFactory.resume call paused between steps. On resume, invokeSuspend stores the
 * value, flags state and calls resume again with this object.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link RequestFactory#resume}.
 */
public final class RequestFactoryContinuation extends ContinuationImpl {
    public final RequestFactory owner;
    public Object result;
    public int state;
    public FormRequestBuilder networkResult;

    /**
     * The given continuation becomes this object's completion, and the owner is kept for later
     * resumes.
     */
    public RequestFactoryContinuation(RequestFactory ownerRequest, ContinuationImpl continuation) {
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
