/*
 * Holds the paused state of a Push2faCodeRequestFactory.resume call. invokeSuspend saves the
 * delivered value, sets the high flag in state and hands this object back to resume.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link Push2faCodeRequestFactory#resume}.
 */
public final class Push2faCodeContinuation extends ContinuationImpl {
    public final Push2faCodeRequestFactory owner;
    public Object result;
    /**
     * The high resume flag shares this int with the other bits, and the field starts at 0.
     */
    public int state;
    public FormRequestBuilder networkResult;

    public Push2faCodeContinuation(Push2faCodeRequestFactory ownerRequest, ContinuationImpl continuation) {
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
