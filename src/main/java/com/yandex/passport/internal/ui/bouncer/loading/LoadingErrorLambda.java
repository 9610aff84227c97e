package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl;

import hc.C_2;

/**
 * One-shot effect that sends the cancel effect through the loading presenter's wish source.
 */
public final class LoadingErrorLambda extends nc.i_2 implements wc.k {
    public final LoadingPresenter owner;

    public LoadingErrorLambda(LoadingPresenter loadingPresenter, lc.e_2 continuation) {
        super(1, continuation);
        this.owner = loadingPresenter;
    }

    @Override
    public final lc.e_2 create(lc.e_2 continuation) {
        return new LoadingErrorLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs the body at once on a fresh copy and always returns Unit.
        LoadingErrorLambda loadingErrorLambda = (LoadingErrorLambda) create((lc.e_2) obj);
        C_2 unit = C_2.a;
        loadingErrorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        this.owner.wishSource.sendWish(BouncerEffectImpl.cancel);
        return C_2.a;
    }
}
