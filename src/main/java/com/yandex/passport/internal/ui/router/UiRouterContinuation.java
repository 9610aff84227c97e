/*
 * Continuation for RouterInteractor.resolveUi. On resume it saves the delivered value in result,
 * sets the sign bit of resumeState, and re-invokes resolveUi on the same router with two nulls and
 * itself. The properties and nextRouter fields are not assigned within this class.
 */
package com.yandex.passport.internal.ui.router;

import com.yandex.passport.internal.properties.LoginProperties;

public final class UiRouterContinuation extends nc.c_2 {
    public LoginProperties properties;
    public RouterInteractor nextRouter;
    public Object result;
    public int resumeState;
    public final RouterInteractor router;

    public UiRouterContinuation(RouterInteractor routerInteractor, nc.c_2 continuationImpl) {
        super(continuationImpl);
        this.router = routerInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.router.resolveUi(null, null, this);
    }
}
