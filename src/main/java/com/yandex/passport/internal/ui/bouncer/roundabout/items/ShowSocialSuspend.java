/*
 * Coroutine body for choosing a child account. It reads the child account and its login properties
 * from the captured ChildInfoAccount and sends both as one SelectChild request through the avatar
 * item's wish source.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.SelectChild;

public final class ShowSocialSuspend extends nc.i_2 implements wc.k {
    public final AvatarAccountItem viewModel;
    public final ChildInfoAccount params;

    public ShowSocialSuspend(AvatarAccountItem viewModel, ChildInfoAccount params, lc.e_2 completion) {
        super(1, completion);
        this.viewModel = viewModel;
        this.params = params;
    }

    @Override
    public final lc.e_2 create(lc.e_2 completion) {
        return new ShowSocialSuspend(this.viewModel, this.params, completion);
    }

    @Override
    public final Object invoke(Object value) {
        // invoke builds a fresh copy with create, discards the body's return value and returns the
        // shared value in unit directly.
        ShowSocialSuspend lambda = (ShowSocialSuspend) create((lc.e_2) value);
        hc.C_2 unit = hc.C_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        hc.a_2.f(result);
        ChildInfoAccount params = this.params;
        viewModel.wishSource.a(new SelectChild(params.childAccount, params.loginProperties));
        return hc.C_2.a;
    }
}
