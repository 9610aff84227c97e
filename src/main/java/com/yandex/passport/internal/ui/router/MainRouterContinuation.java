/*
 * Continuation for MainRouter.route. Resuming keeps the delivered value in result, sets the sign
 * bit of resumeState, and re-enters route on the same router with a null argument and itself. The
 * owner field is not assigned within this class.
 */
package com.yandex.passport.internal.ui.router;

public final class MainRouterContinuation extends nc.c_2 {
    public MainRouter owner;
    public Object result;
    public int resumeState;
    public final MainRouter router;

    public MainRouterContinuation(MainRouter mainRouter, nc.c_2 continuationImpl) {
        super(continuationImpl);
        this.router = mainRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the suspend state machine.
        this.resumeState |= Integer.MIN_VALUE;
        return this.router.route(null, this);
    }
}
