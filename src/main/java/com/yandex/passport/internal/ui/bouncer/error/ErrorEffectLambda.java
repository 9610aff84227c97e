package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl;

import hc.C_2;

/**
 * One-shot effect: when invoked, sends the cancel effect through the error presenter's wish
 * source.
 */
public final class ErrorEffectLambda extends nc.i_2 implements wc.k {
    public final ErrorPresenter store;

    public ErrorEffectLambda(ErrorPresenter errorPresenter, lc.e_2 continuation) {
        super(1, continuation);
        this.store = errorPresenter;
    }

    @Override
    public final lc.e_2 create(lc.e_2 continuation) {
        return new ErrorEffectLambda(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ErrorEffectLambda errorEffectLambda = (ErrorEffectLambda) create((lc.e_2) obj);
        C_2 unit = C_2.a;
        errorEffectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resume value carries a failure, so no wish is sent in that case.
        hc.a_2.f(obj);
        this.store.wishSource.sendWish(BouncerEffectImpl.cancel);
        return C_2.a;
    }
}
