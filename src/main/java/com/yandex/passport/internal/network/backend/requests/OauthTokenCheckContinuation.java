/*
 * Holds an OauthTokenCheckRequest.resume call while it waits. invokeSuspend saves the resumed
 * value and flags state, then hands this object back to resume so the call continues where it
 * stopped.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link OauthTokenCheckRequest#resume}.
 */
public final class OauthTokenCheckContinuation extends ContinuationImpl {
    public final OauthTokenCheckRequest owner;
    public Object result;
    public int state;
    public FormRequestBuilder networkResult;

    public OauthTokenCheckContinuation(OauthTokenCheckRequest ownerRequest, ContinuationImpl continuation) {
        // The caller's continuation becomes this one's completion, which is resumed once the owner
        // call finishes.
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
