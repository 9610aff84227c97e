/*
 * Holds the paused state of a DisableAuthByXTokenBackend.invoke call. invokeSuspend saves the
 * value it is resumed with, flags state and calls invoke again with this object, so that call
 * picks up from the fields kept here.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link DisableAuthByXTokenBackend#invoke}.
 */
public final class DisableAuthByXTokenContinuation extends ContinuationImpl {
    public final DisableAuthByXTokenBackend owner;
    public Object result;
    public int state;
    public FormRequestBuilder networkResult;

    public DisableAuthByXTokenContinuation(DisableAuthByXTokenBackend ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Only the high bit is set, so the lower 31 bits of state are kept as they were.
        this.state |= 0x80000000;
        return this.owner.invoke(null, this);
    }
}
