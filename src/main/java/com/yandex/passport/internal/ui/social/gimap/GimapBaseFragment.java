/*
 * Base view model for the Gimap flow that builds its own AuthInteraction at construction and
 * reports errors to analytics. The interaction is wired to a GimapAuthCallback that is given this
 * instance and the shared GimapViewModel, and is registered before being stored in the field.
 * Subclasses supply createAccount to build a ParcelableAccount from GimapArgs, and they may extend
 * onError.
 */
package com.yandex.passport.internal.ui.social.gimap;

import callbacks.GimapAuthCallback;
import collection.ParamMap;

import com.yandex.passport.internal.account.ParcelableAccount;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.GimapEvent;
import com.yandex.passport.internal.interaction.AuthInteraction;
import com.yandex.passport.internal.ui.base.BaseViewModel;

public abstract class GimapBaseFragment extends BaseViewModel {
    public final AuthInteraction authInteraction;
    public final GimapViewModel viewModel;
    public final EventReporter analyticsHelper;

    public GimapBaseFragment(GimapViewModel viewModel, EventReporter analyticsHelper) {
        this.viewModel = viewModel;
        this.analyticsHelper = analyticsHelper;
        AuthInteraction interaction = new AuthInteraction(new GimapAuthCallback(this, viewModel, false));
        register(interaction);
        authInteraction = interaction;
    }

    public abstract ParcelableAccount createAccount(GimapArgs args);

    public void onError(GimapError error) {
        EventReporter analyticsHelper = this.analyticsHelper;
        ParamMap params = android.support.v4.media.c_2.e(analyticsHelper, 0);
        // The error's code goes into the params under "error", and the ERROR event is then sent
        // through the reporter's tracker.
        params.put("error", error.code);
        analyticsHelper.tracker.report(GimapEvent.ERROR, params);
    }
}
