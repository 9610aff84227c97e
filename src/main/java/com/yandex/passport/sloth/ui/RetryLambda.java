/*
 * Retry action that, when invoked, runs the no-argument function held by its provider.
 */
package com.yandex.passport.sloth.ui;

public final class RetryLambda extends nc.i_2 implements wc.k {
    /**
     * Must be a FunctionWrapper whose function field is a wc.a_2, or the casts in invokeSuspend
     * throw ClassCastException.
     */
    public final InteractorProvider provider;

    public RetryLambda(InteractorProvider interactorProvider, lc.e_2 continuation) {
        super(1, continuation);
        this.provider = interactorProvider;
    }

    public final lc.e_2 create(lc.e_2 continuation) {
        return new RetryLambda(this.provider, continuation);
    }

    /**
     * Treats obj as a continuation, builds a fresh copy via create and runs its body at once,
     * returning hc.C_2.a.
     */
    public final Object invoke(Object obj) {
        RetryLambda retryLambda = (RetryLambda) create((lc.e_2) obj);
        hc.C_2 unit = hc.C_2.a;
        retryLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        ((wc.a_2) ((FunctionWrapper) this.provider).function).invoke();
        return hc.C_2.a;
    }
}
