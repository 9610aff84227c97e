package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "send_sms" under upgrade, on the phonish, upgrade path.
 */
public final class SendSmsEvent extends ActionBase {
    public static final SendSmsEvent INSTANCE = new SendSmsEvent(UpgradeEvent.INSTANCE, "send_sms");


    public SendSmsEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
