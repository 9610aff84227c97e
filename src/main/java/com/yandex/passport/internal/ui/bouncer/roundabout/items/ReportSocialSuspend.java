/*
 * Coroutine body that opens the account delete dialog for a Phonish item. invoke builds a fresh
 * copy bound to the given completion through create, then runs invokeSuspend. The body passes the
 * item's master account and its delete message override to the view model's delete dialog
 * provider.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class ReportSocialSuspend extends nc.i_2 implements wc.k {
    public final DeletableAccountItem viewModel;
    public final Phonish params;

    public ReportSocialSuspend(DeletableAccountItem viewModel, Phonish params, lc.e_2 completion) {
        super(1, completion);
        this.viewModel = viewModel;
        this.params = params;
    }

    @Override
    public final lc.e_2 create(lc.e_2 completion) {
        return new ReportSocialSuspend(this.viewModel, this.params, completion);
    }

    @Override
    public final Object invoke(Object value) {
        // Every invoke makes a new copy, so the captured view model and params are shared between
        // runs but no per-run state carries over.
        ReportSocialSuspend lambda = (ReportSocialSuspend) create((lc.e_2) value);
        hc.C_2 unit = hc.C_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        hc.a_2.f(result);
        this.viewModel.getAccountDeleteDialogProvider().showDeleteDialog(this.params.getMasterAccount(), this.params.getDeleteMessageOverride());
        return hc.C_2.a;
    }
}
