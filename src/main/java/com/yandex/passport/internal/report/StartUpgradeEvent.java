package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "start_upgrade" under upgrade, beside its success and failed outcomes.
 */
public final class StartUpgradeEvent extends ActionBase {
    public static final StartUpgradeEvent INSTANCE = new StartUpgradeEvent(UpgradeEvent.INSTANCE, "start_upgrade");


    public StartUpgradeEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
