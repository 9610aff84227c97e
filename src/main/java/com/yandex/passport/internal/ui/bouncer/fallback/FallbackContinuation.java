/*
 * Resume object for BouncerFallbackHandler.handle. When resumed it stores the incoming value in
 * result, sets the top bit of state, and calls handle again with a null first argument and itself.
 */
package com.yandex.passport.internal.ui.bouncer.fallback;

import com.yandex.passport.internal.ui.bouncer.model.FallbackState;

import nc.c_2;

public final class FallbackContinuation extends c_2 {
    public BouncerFallbackHandler savedHandler;
    public FallbackState fallbackState;

    public Object result;
    public final BouncerFallbackHandler owner;
    public int state;

    public FallbackContinuation(BouncerFallbackHandler bouncerFallbackHandler, c_2 continuation) {
        super(continuation);
        this.owner = bouncerFallbackHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
