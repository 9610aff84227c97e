package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "failed" under "upgrade", which is nested under the "phonish" root.
 */
public final class UpgradeFailedEvent extends ActionBase {
    public static final UpgradeFailedEvent INSTANCE = new UpgradeFailedEvent(UpgradeEvent.INSTANCE, "failed");


    public UpgradeFailedEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
