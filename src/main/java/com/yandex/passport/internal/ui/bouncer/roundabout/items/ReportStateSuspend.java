/*
 * Same delete dialog flow as for Phonish items, except that the account and the message override
 * come from a DefaultAccount and the dialog provider comes from a RoundaboutAccountDelegate.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

/** Suspend lambda that shows the delete dialog for the account of the item. */
public final class ReportStateSuspend extends nc.i_2 implements wc.k {
    public final RoundaboutAccountDelegate delegate;
    public final DefaultAccount account;

    public ReportStateSuspend(RoundaboutAccountDelegate delegate, DefaultAccount account, lc.e_2 completion) {
        super(1, completion);
        this.delegate = delegate;
        this.account = account;
    }

    @Override
    public final lc.e_2 create(lc.e_2 completion) {
        return new ReportStateSuspend(this.delegate, this.account, completion);
    }

    @Override
    public final Object invoke(Object value) {
        // invoke ignores what invokeSuspend returns and hands back the shared value in unit. The
        // body makes no call that takes a continuation, so it finishes in a single pass.
        ReportStateSuspend lambda = (ReportStateSuspend) create((lc.e_2) value);
        hc.C_2 unit = hc.C_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        hc.a_2.f(result);
        this.delegate.getAccountDeleteDialogProvider().showDeleteDialog(this.account.getMasterAccount(), this.account.getDeleteMessageOverride());
        return hc.C_2.a;
    }
}
