package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl;

import hc.C_2;

/**
 * One-shot effect: sends the finish effect, not retry, through the error screen presenter's wish
 * source.
 */
public final class ErrorRetryLambda extends nc.i_2 implements wc.k {
    public final ErrorScreenPresenter owner;

    public ErrorRetryLambda(ErrorScreenPresenter errorScreenPresenter, lc.e_2 continuation) {
        super(1, continuation);
        this.owner = errorScreenPresenter;
    }

    @Override
    public final lc.e_2 create(lc.e_2 continuation) {
        return new ErrorRetryLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs the body at once on a fresh copy and always returns Unit.
        ErrorRetryLambda errorRetryLambda = (ErrorRetryLambda) create((lc.e_2) obj);
        C_2 unit = C_2.a;
        errorRetryLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        this.owner.wishSource.sendWish(BouncerEffectImpl.finish);
        return C_2.a;
    }
}
