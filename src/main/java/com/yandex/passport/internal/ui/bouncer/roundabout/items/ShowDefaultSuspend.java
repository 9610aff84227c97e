/*
 * Coroutine body run when a Phonish item is chosen: it sends a SelectAccount request to the view
 * model's wishSource. The request is built from the item's master account and a fixed second
 * argument. invoke clones the body through create with the new completion and runs it once.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.SelectAccount;

public final class ShowDefaultSuspend extends nc.i_2 implements wc.k {
    public final DeletableAccountItem viewModel;
    public final Phonish params;

    public ShowDefaultSuspend(DeletableAccountItem viewModel, Phonish params, lc.e_2 completion) {
        super(1, completion);
        this.viewModel = viewModel;
        this.params = params;
    }

    @Override
    public final lc.e_2 create(lc.e_2 completion) {
        return new ShowDefaultSuspend(this.viewModel, this.params, completion);
    }

    @Override
    public final Object invoke(Object value) {
        ShowDefaultSuspend lambda = (ShowDefaultSuspend) create((lc.e_2) value);
        hc.C_2 unit = hc.C_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        hc.a_2.f(result);
        // Unlike the DefaultAccount variant, no badges are passed, and the second argument is the
        // same constant on every call.
        this.viewModel.wishSource.a(new SelectAccount(this.params.masterAccount, ic.v_2.a));
        return hc.C_2.a;
    }
}
