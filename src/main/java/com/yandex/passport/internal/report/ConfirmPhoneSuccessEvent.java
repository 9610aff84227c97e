package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "success" under the phone-confirmation root; the same leaf name is used by autologin and
 * upgrade.
 */
public final class ConfirmPhoneSuccessEvent extends ActionBase {
    public static final ConfirmPhoneSuccessEvent INSTANCE = new ConfirmPhoneSuccessEvent(ConfirmPhoneNumberEvent.INSTANCE, "success");


    public ConfirmPhoneSuccessEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
