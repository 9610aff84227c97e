/*
 * Continuation for the static RouterInteractor.resolveState. Resuming records the delivered value
 * in result, sets the sign bit of resumeState, and calls resolveState with the router, two nulls
 * and itself. The value, properties and flow fields are not assigned within this class.
 */
package com.yandex.passport.internal.ui.router;

import Sd.I_2;

import com.yandex.passport.internal.properties.LoginProperties;

public final class StateRouterContinuation extends nc.c_2 {
    public Object value;
    public LoginProperties properties;
    public I_2 flow;
    public Object result;
    public int resumeState;
    public final RouterInteractor router;

    public StateRouterContinuation(RouterInteractor routerInteractor, nc.c_2 continuationImpl) {
        super(continuationImpl);
        this.router = routerInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return RouterInteractor.resolveState(this.router, null, null, this);
    }
}
