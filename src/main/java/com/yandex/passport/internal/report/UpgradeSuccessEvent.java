package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "success" under upgrade; only the parent chain sets it apart from other "success" events.
 */
public final class UpgradeSuccessEvent extends ActionBase {
    public static final UpgradeSuccessEvent INSTANCE = new UpgradeSuccessEvent(UpgradeEvent.INSTANCE, "success");


    public UpgradeSuccessEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
