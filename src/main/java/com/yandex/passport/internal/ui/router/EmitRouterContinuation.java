/*
 * Holds the suspension state for RouterInteractor.emitResult. When resumed, it stores the
 * delivered value in result, sets the sign bit of resumeState, and calls emitResult again with two
 * null arguments and itself.
 */
package com.yandex.passport.internal.ui.router;

public final class EmitRouterContinuation extends nc.c_2 {
    public Object result;
    public int resumeState;
    public final RouterInteractor router;

    public EmitRouterContinuation(RouterInteractor routerInteractor, nc.c_2 continuationImpl) {
        super(continuationImpl);
        this.router = routerInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.router.emitResult(null, null, this);
    }
}
