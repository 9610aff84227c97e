/*
 * Concrete Gimap view model that creates the account through AccountLoader and signals the UI on
 * failure. createAccount needs both a login and a password in the args. onError first reports to
 * analytics through the base class, then posts ERROR to stageHandler, a SingleLiveEvent that
 * observers can watch.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.AccountLoader;
import com.yandex.passport.internal.account.ParcelableAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

public final class GimapLoginFragment extends GimapBaseFragment {
    public final SingleLiveEvent stageHandler = new SingleLiveEvent();
    public final AccountLoader accountManager;

    public GimapLoginFragment(GimapViewModel viewModel, EventReporter analyticsHelper, AccountLoader accountManager) {
        super(viewModel, analyticsHelper);
        this.accountManager = accountManager;
    }

    @Override
    public final ParcelableAccount createAccount(GimapArgs args) {
        Environment environment = args.environment;
        String login = args.login;
        // A null login or password throws NullPointerException through throw null before the
        // loader is called; the environment is not checked.
        if (login == null) {
            throw null;
        }
        String password = args.password;
        if (password == null) {
            throw null;
        }
        return accountManager.create(environment, login, password, 11, AnalyticsFromValue.GIMAP);
    }

    @Override
    public final void onError(GimapError error) {
        // Analytics are reported before the stage changes, so observers of ERROR see the event
        // after it is tracked.
        super.onError(error);
        stageHandler.setValue(GimapStage.ERROR);
    }
}
