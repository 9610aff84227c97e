package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "open_enter_phone" under upgrade, making three levels: phonish, upgrade, open_enter_phone.
 */
public final class UpgradeOpenEnterPhoneEvent extends ActionBase {
    public static final UpgradeOpenEnterPhoneEvent INSTANCE = new UpgradeOpenEnterPhoneEvent(UpgradeEvent.INSTANCE, "open_enter_phone");


    public UpgradeOpenEnterPhoneEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
