/*
 * Immutable value holder for one screen's state. It groups account, login, session, tray and
 * config objects with an item list and an enabled flag. Each field is set once from the
 * constructor argument in the same position and never changes.
 */
package app.screen2;

import app.account.AccountParams;
import app.config.Config;
import app.login.LoginFlow;
import app.session.SessionInfo;
import app.core2.SharedHolder;
import tray.domain.TrayDomain;
import app.pair.ValuePair;

import java.util.List;

public final class ScreenModel {
    public final ValuePair accountStore;
    public final AccountParams loginFlow;
    public final LoginFlow storage;
    public final SessionInfo tracker;
    public final SharedHolder locale;
    public final TrayDomain config;
    public final Config session;
    public final List items;
    public final boolean enabled;

    public ScreenModel(ValuePair valuePair, AccountParams accountParams, LoginFlow flow, SessionInfo sessionInfo, SharedHolder sharedHolder, TrayDomain trayDomain, Config sessionConfig, List list, boolean isEnabled) {
        this.accountStore = valuePair;
        this.loginFlow = accountParams;
        this.storage = flow;
        this.tracker = sessionInfo;
        this.locale = sharedHolder;
        this.config = trayDomain;
        this.session = sessionConfig;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show through items.
        this.items = list;
        this.enabled = isEnabled;
    }
}
