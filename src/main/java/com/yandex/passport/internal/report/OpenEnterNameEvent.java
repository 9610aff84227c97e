package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "open_enter_name" under upgrade, on the phonish, upgrade path.
 */
public final class OpenEnterNameEvent extends ActionBase {
    public static final OpenEnterNameEvent INSTANCE = new OpenEnterNameEvent(UpgradeEvent.INSTANCE, "open_enter_name");


    public OpenEnterNameEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
