package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl;

import hc.C_2;

/**
 * One-shot effect that sends the cancel effect through the loading binder's wish source.
 */
public final class LoadingEffectLambda extends nc.i_2 implements wc.k {
    public final LoadingBinder owner;

    public LoadingEffectLambda(LoadingBinder loadingBinder, lc.e_2 continuation) {
        super(1, continuation);
        this.owner = loadingBinder;
    }

    @Override
    public final lc.e_2 create(lc.e_2 continuation) {
        return new LoadingEffectLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs the body at once on a fresh copy and always returns Unit.
        LoadingEffectLambda loadingEffectLambda = (LoadingEffectLambda) create((lc.e_2) obj);
        C_2 unit = C_2.a;
        loadingEffectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        this.owner.wishSource.sendWish(BouncerEffectImpl.cancel);
        return C_2.a;
    }
}
