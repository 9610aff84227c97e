/*
 * Coroutine body that pushes the shared BouncerEffectImpl.start value into the delegate's wish
 * source. It captures only the delegate, so every copy made by create behaves the same.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl;

public final class ShowLoaderSuspend extends nc.i_2 implements wc.k {
    public final RoundaboutItemDelegate viewModel;

    public ShowLoaderSuspend(RoundaboutItemDelegate viewModel, lc.e_2 completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final lc.e_2 create(lc.e_2 completion) {
        return new ShowLoaderSuspend(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object value) {
        // create gives a fresh copy bound to the completion passed to invoke; the body runs once
        // and invoke returns the shared value held in unit.
        ShowLoaderSuspend lambda = (ShowLoaderSuspend) create((lc.e_2) value);
        hc.C_2 unit = hc.C_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        hc.a_2.f(result);
        this.viewModel.getWishSource().a(BouncerEffectImpl.start);
        return hc.C_2.a;
    }
}
