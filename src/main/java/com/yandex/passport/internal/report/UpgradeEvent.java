package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "upgrade" is a container under the phonish root for the upgrade flow events.
 */
public final class UpgradeEvent extends ActionBase {
    public static final UpgradeEvent INSTANCE = new UpgradeEvent(PhonishEvent.INSTANCE, "upgrade");

    public UpgradeEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
