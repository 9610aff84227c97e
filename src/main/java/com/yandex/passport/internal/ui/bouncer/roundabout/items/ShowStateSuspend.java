/*
 * Sends a SelectAccount request for a DefaultAccount item through the RoundaboutAccountDelegate's
 * wish source, with the account's badges alongside its master account. The Phonish variant passes
 * a fixed second argument instead.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.SelectAccount;

/** Suspend lambda that selects the account of the item. */
public final class ShowStateSuspend extends nc.i_2 implements wc.k {
    public final RoundaboutAccountDelegate delegate;
    public final DefaultAccount account;

    public ShowStateSuspend(RoundaboutAccountDelegate delegate, DefaultAccount account, lc.e_2 completion) {
        super(1, completion);
        this.delegate = delegate;
        this.account = account;
    }

    @Override
    public final lc.e_2 create(lc.e_2 completion) {
        return new ShowStateSuspend(this.delegate, this.account, completion);
    }

    @Override
    public final Object invoke(Object value) {
        // invoke copies the lambda through create with the caller's completion, runs the body once
        // with the shared value in unit, and returns that value rather than the body's result.
        ShowStateSuspend lambda = (ShowStateSuspend) create((lc.e_2) value);
        hc.C_2 unit = hc.C_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        hc.a_2.f(result);
        DefaultAccount account = this.account;
        this.delegate.wishSource.a(new SelectAccount(account.masterAccount, account.badges));
        return hc.C_2.a;
    }
}
